/*
 * Checks the UC ad adapter by recording each callback of one Recorder as a string in calls and
 * comparing whole sequences. Before each test, setUp builds a fresh adapter and reloads the shared
 * properties with IDS; some tests then reload other text to remove ids. The expected order is
 * initSdk, then the per-format init, then reload, then show. A show with nothing loaded is
 * expected to report error 2, not cached.
 */
package com.drateno.advert.adapter;

import android.app.Activity;

import com.drateno.advert.Yodo1AdCallback;
import com.drateno.advert.Yodo1AdInitializeCallback;
import com.drateno.advert.Yodo1ReloadCallback;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdvertAdapterucTest {

    /**
     * The app id sits under the video section, though the second init test shows it can also come
     * from the interstitial section; every placement id is set, so all three formats can load.
     */
    private static final String IDS = "Platform_VideoAd.UC.ad_uc_appid=app\n"
            + "Platform_VideoAd.UC.ad_uc_video_id=video\n"
            + "Platform_InterstitialAd.UC.ad_uc_interstitial_id=inter\n"
            + "Platform_SplashAd.UC.ad_uc_splash_id=splash\n";

    /**
     * One entry per callback in arrival order; tests compare entire lists, so an extra or missing
     * callback fails them.
     */
    private final List<String> calls = new ArrayList<>();
    private final Recorder recorder = new Recorder();
    private Activity activity;
    private AdvertAdapteruc ads;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = new AdvertAdapteruc();
        config(IDS);
    }

    /**
     * A load replaces the properties instead of adding to them: after setUp's IDS, loading empty
     * text leaves initSdk with no app id.
     */
    private static void config(String text) throws Exception {
        Yodo1PropertiesUtils.getInstance().load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void initSdkSucceedsOnceAndAgainAtOnce() throws Exception {
        ads.initSdk(activity, recorder);
        config("");
        // This second initSdk still succeeds with the config emptied, so the earlier success
        // stands and the app id is not needed again.
        ads.initSdk(activity, recorder);
        assertEquals(Arrays.asList("init UC", "init UC"), calls);
    }

    @Test
    public void initSdkNeedsAnAppIdAndFallsBackToTheInterstitialConfig() throws Exception {
        config("");
        ads.initSdk(activity, recorder);
        // The failure carries errorCode 5 and adErrorCode 0.
        assertEquals("init failed 5,0,APP_ID is null,UC", calls.get(0));

        config("Platform_InterstitialAd.UC.ad_uc_appid=inter-app\nPlatform_InterstitialAd.UC.ad_uc_interstitial_id=inter\n");
        // A fresh adapter starts init over; subList(1, 4) skips the earlier failure, leaving two
        // inits and a reload that succeeds with the interstitial section's app id.
        ads = new AdvertAdapteruc();
        ads.initSdk(activity, recorder);
        ads.initInterstitialAd(activity, recorder);
        ads.reloadInterstitialAdvert(activity, recorder);
        assertEquals(Arrays.asList("init UC", "init UC", "reload UC"), calls.subList(1, 4));
    }

    @Test
    public void interstitialLoadsShowsAndIsGoneAfterClose() {
        ads.initSdk(activity, recorder);
        ads.initInterstitialAd(activity, recorder);
        // Before any reload this show yields error 2 rather than events.
        ads.showIntersititalAdvert(activity, recorder);
        ads.reloadInterstitialAdvert(activity, recorder);
        assertTrue(ads.interstitialAdvertIsLoaded(activity));
        // A loaded interstitial shows as event 4 then event 0, and after that it no longer counts
        // as loaded.
        ads.showIntersititalAdvert(activity, recorder);
        assertFalse(ads.interstitialAdvertIsLoaded(activity));
        assertEquals(Arrays.asList("init UC", "init UC",
                "error 2,The AD has not been cached successfully, try again later.,UC",
                "reload UC", "event 4", "event 0"), calls);
    }

    @Test
    public void interstitialWithoutPlacementFailsAndTheSdkRefusesTheLoad() throws Exception {
        config("Platform_VideoAd.UC.ad_uc_appid=app\n");
        ads.initSdk(activity, recorder);
        ads.initInterstitialAd(activity, recorder);
        // Interstitial init reports the missing placement, yet reload still reaches the ad SDK,
        // which refuses the empty posId with 40001; the adapter passes that on with errorCode 6.
        ads.reloadInterstitialAdvert(activity, recorder);
        assertEquals(Arrays.asList("init UC", "init failed 5,0,INTERSTITIAL_ID is null,UC",
                "reload failed 6,40001,appId or posId is empty,UC"), calls);
        assertFalse(ads.interstitialAdvertIsLoaded(activity));
    }

    @Test
    public void videoLoadsAndPlaysOnce() {
        ads.initSdk(activity, recorder);
        ads.initVideoAd(activity, recorder);
        ads.reloadVideoAdvert(activity, recorder);
        assertTrue(ads.videoAdvertIsLoaded(activity));
        // The first show reports events 4, 5 and 0 and clears the cache, so the second finds
        // nothing cached and reports error 2.
        ads.showVideoAdvert(activity, recorder);
        ads.showVideoAdvert(activity, recorder);
        assertEquals(Arrays.asList("init UC", "init UC", "reload UC", "event 4", "event 5", "event 0",
                "error 2,The AD has not been cached successfully, try again later.,UC"), calls);
    }

    @Test
    public void splashShowsOrNeedsItsId() throws Exception {
        // A splash needs no initSdk and yields only events 4 and 0; with no splash id the adapter
        // answers through onAdError with code 5.
        ads.showSplashAdvert(activity, recorder);
        config("Platform_VideoAd.UC.ad_uc_appid=app\n");
        ads.showSplashAdvert(activity, recorder);
        assertEquals(Arrays.asList("event 4", "event 0", "error 5,SPLASH_ID is null,UC"), calls);
    }

    @Test
    public void onDestroyReleasesLoadedAds() {
        ads.initSdk(activity, recorder);
        ads.initInterstitialAd(activity, recorder);
        ads.initVideoAd(activity, recorder);
        ads.reloadInterstitialAdvert(activity, recorder);
        ads.reloadVideoAdvert(activity, recorder);
        // Releasing clears both loaded flags even though both formats had loaded.
        ads.onDestroy(activity);
        assertFalse(ads.interstitialAdvertIsLoaded(activity));
        assertFalse(ads.videoAdvertIsLoaded(activity));
    }

    /**
     * One object serves all three callback interfaces; onEvent drops advertCode, so event entries
     * hold just the number.
     */
    private class Recorder implements Yodo1AdInitializeCallback, Yodo1ReloadCallback, Yodo1AdCallback {
        @Override
        public void onInitializeSuccess(String advertCode) {
            calls.add("init " + advertCode);
        }

        @Override
        public void onInitializeFailed(int errorCode, int adErrorCode, String adErrorMsg, String advertCode) {
            calls.add("init failed " + errorCode + "," + adErrorCode + "," + adErrorMsg + "," + advertCode);
        }

        @Override
        public void onReloadSuccess(String advertCode) {
            calls.add("reload " + advertCode);
        }

        @Override
        public void onReloadFailed(int errorCode, int adErrorCode, String adErrorMsg, String advertCode) {
            calls.add("reload failed " + errorCode + "," + adErrorCode + "," + adErrorMsg + "," + advertCode);
        }

        @Override
        public void onEvent(int eventCode, String advertCode) {
            calls.add("event " + eventCode);
        }

        @Override
        public void onAdError(int errorCode, String errorMsg, String advertCode) {
            calls.add("error " + errorCode + "," + errorMsg + "," + advertCode);
        }
    }
}
