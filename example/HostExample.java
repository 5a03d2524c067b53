/*
 * The start: plays the host SDK's part, as a game would drive it, under Robolectric. It loads the host config,
 * creates the UC channel and its adapters as the host does, and then the ad adapter; every callback prints.
 * Run: mvn -q test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false [-Ddrateno.config=FILE]
 */
import android.app.Activity;
import android.os.Looper;

import com.drateno.advert.AdapterAdvertBase;
import com.drateno.advert.Yodo1AdCallback;
import com.drateno.advert.Yodo1AdInitializeCallback;
import com.drateno.advert.Yodo1ReloadCallback;
import com.drateno.advert.adapter.AdvertAdapteruc;
import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.AccountAdapterBase;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.adapter.function.UIAdapterBase;
import com.drateno.sdk.basic.BasicAdapterUC;
import com.drateno.sdk.channel.ChannelAdapterUC;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.FileInputStream;
import java.io.InputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under Robolectric so the adapters get an Activity and a main looper on the JVM; run is one
 * scripted session with no assertions, only printed lines.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output, such as the UC SDK's event lines, to standard output so
        // it interleaves with the [host] lines in call order.
        ShadowLog.stream = System.out;
        // The drateno.config system property gives the path, and example/drateno.properties
        // relative to the working directory is the default. It must load before any adapter runs,
        // since the ad tests show init failing with APP_ID is null when the properties hold no app
        // id.
        try (InputStream in = new FileInputStream(System.getProperty("drateno.config", "example/drateno.properties"))) {
            Yodo1PropertiesUtils.getInstance().load(in);
        }
        // setup() drives the activity through create, start and resume before the adapters receive
        // it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ChannelAdapterBase channel = new ChannelAdapterUC();
        print("channel " + channel.getChannelCode() + ", SDK version " + channel.getSDKVersion());
        // Each adapter class the channel names is built by reflection, which needs a public
        // no-argument constructor; a class of another type fails the cast here.
        BasicAdapterBase basic = (BasicAdapterBase) channel.getBasicAdapterClass().newInstance();
        AccountAdapterBase account = (AccountAdapterBase) channel.getAccountAdapterClass().newInstance();
        PayAdapterBase pay = (PayAdapterBase) channel.getPayAdapterClass().newInstance();
        UIAdapterBase ui = (UIAdapterBase) channel.getUIAdapterClass().newInstance();

        // Init comes first: the channel tests show login and pay failing with the SDK
        // uninitialised before onCreate, and exit answering 2 instead of 1.
        basic.onCreate(activity);
        print("init: isInit " + BasicAdapterUC.isInit);
        account.login(activity, false, null, new ChannelSDKLoginCallback() {
            @Override
            public void onLogin(String uid, String token, String extra) {
                print("login onLogin(" + uid + ", " + token + ", " + extra + ")");
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                print("login onFailed(" + errorCode + ", " + msg + ")");
            }
        });
        // The channel tests read the login answer only after idling the main looper; idling here
        // lets it print before the pay step.
        idle();
        ChannelPayInfo order = new ChannelPayInfo();
        order.setOrderId("order-1001");
        order.setProductName("100 gems");
        order.setProductPrice(6);
        // The channel test turns a price of 10000000 into 10000000.00 in the unpaid message; pay
        // answers without idling, with result 0.
        pay.pay(activity, order, null, null, new User(), result("pay"));
        // With the session from the login above, the channel tests expect logout to answer 1,0; a
        // logout with no session answers 0,0.
        account.logout(activity, result("logout"));
        idle();
        ui.exit(activity, result("exit"));
        // onDestroy unregisters the channel's event receiver, so SDK events after this no longer
        // reach the channel adapter.
        basic.onDestroy(activity);

        // The ad adapter reads its app and placement ids from the same loaded properties; initSdk
        // precedes the per-format inits and reloads.
        AdapterAdvertBase ads = new AdvertAdapteruc();
        ads.initSdk(activity, new Printer("initSdk"));
        ads.initInterstitialAd(activity, new Printer("initInterstitialAd"));
        ads.reloadInterstitialAdvert(activity, new Printer("interstitial"));
        print("interstitial loaded " + ads.interstitialAdvertIsLoaded(activity));
        // A shown interstitial is gone once closed, so the next check prints false; a show before
        // any reload reports error 2 instead.
        ads.showIntersititalAdvert(activity, new Printer("interstitial"));
        print("interstitial loaded " + ads.interstitialAdvertIsLoaded(activity));
        ads.initVideoAd(activity, new Printer("initVideoAd"));
        ads.reloadVideoAdvert(activity, new Printer("video"));
        print("video loaded " + ads.videoAdvertIsLoaded(activity));
        ads.showVideoAdvert(activity, new Printer("video"));
        ads.showSplashAdvert(activity, new Printer("splash"));
        // The first show used up the cached video, so this one is expected to report error 2.
        ads.showVideoAdvert(activity, new Printer("video again"));
        // Afterwards both loaded checks return false, as the ad tests show.
        ads.onDestroy(activity);
    }

    /**
     * Runs every task already due on the main looper without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String line) {
        System.out.println("[host] " + line);
    }

    /**
     * msg is wrapped in quotes so an empty message still shows as "" in the output.
     */
    private static ChannelSDKCallback result(final String job) {
        return (result, errorCode, msg) -> print(job + " onResult(" + result + ", " + errorCode + ", \"" + msg + "\")");
    }

    /** The host's ad callbacks for one job: each prints what it is told. */
    private static class Printer implements Yodo1AdInitializeCallback, Yodo1ReloadCallback, Yodo1AdCallback {
        private final String job;

        Printer(String job) {
            this.job = job;
        }

        @Override
        public void onInitializeSuccess(String advertCode) {
            print(job + " onInitializeSuccess(" + advertCode + ")");
        }

        @Override
        public void onInitializeFailed(int errorCode, int adErrorCode, String adErrorMsg, String advertCode) {
            print(job + " onInitializeFailed(" + errorCode + ", " + adErrorCode + ", " + adErrorMsg + ", " + advertCode + ")");
        }

        @Override
        public void onReloadSuccess(String advertCode) {
            print(job + " onReloadSuccess(" + advertCode + ")");
        }

        @Override
        public void onReloadFailed(int errorCode, int adErrorCode, String adErrorMsg, String advertCode) {
            print(job + " onReloadFailed(" + errorCode + ", " + adErrorCode + ", " + adErrorMsg + ", " + advertCode + ")");
        }

        @Override
        public void onEvent(int eventCode, String advertCode) {
            print(job + " onEvent(" + eventCode + ", " + advertCode + ")");
        }

        @Override
        public void onAdError(int errorCode, String errorMsg, String advertCode) {
            print(job + " onAdError(" + errorCode + ", " + errorMsg + ", " + advertCode + ")");
        }
    }
}
