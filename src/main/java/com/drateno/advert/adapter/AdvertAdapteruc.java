/*
 * Connects the NGA ad SDK to the Drateno advert framework for splash, interstitial and video ads. It
 * reads the app id and placement ids from the online config, starts the SDK, and turns SDK
 * listener events into Yodo1AdCallback and Yodo1ReloadCallback calls. initSdk must succeed first,
 * because it fills the static APP_ID that every load builds its properties from;
 * initInterstitialAd and initVideoAd then fill INTERSTITIAL_ID and VIDEO_ID. A reload stores the
 * reload callback and asks the SDK to load, and the listener's onReadyAd stores the controller
 * that the IsLoaded checks and show methods depend on. A close or an error drops that controller,
 * so another reload is needed before the next show.
 */
package com.drateno.advert.adapter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.drateno.advert.AdapterAdvertBase;
import com.drateno.advert.Yodo1AdCallback;
import com.drateno.advert.Yodo1AdInitializeCallback;
import com.drateno.advert.Yodo1ReloadCallback;
import com.drateno.advert.onlineconfig.Yodo1OnlineConfigAgent;
import com.drateno.sdk.kit.YLog;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class AdvertAdapteruc extends AdapterAdvertBase {
    private static final String CHANNEL_CODE = "UC";
    private static final String KEY_APPID = "ad_uc_appid";
    private static final String KEY_SPLASH_ID = "ad_uc_splash_id";
    private static final String KEY_INTERSTITIAL_ID = "ad_uc_interstitial_id";
    private static final String KEY_VIDEO_ID = "ad_uc_video_id";
    private static final String TAG = "[AdvertAdapteruc] ";
    /**
     * These ids are static, so the values read by one adapter instance are shared by every
     * instance and stay until the next init call overwrites them.
     */
    private static String APP_ID;
    private static String INTERSTITIAL_ID;
    private static String VIDEO_ID;

    /**
     * Holds the properties of the latest interstitial load; each reload replaces it.
     */
    private NGAInsertProperties insertProperties;
    /**
     * Set only by insertListener.onReadyAd and cleared only by destroyInterstitialAd; being
     * non-null is the whole test in interstitialAdvertIsLoaded.
     */
    private NGAInsertController mInterController;
    private NGAVideoProperties videoProperties;
    /**
     * Set by videoListener.onReadyAd and cleared by destroyVideoAd; videoAdvertIsLoaded also asks
     * it whether an ad is cached.
     */
    private NGAVideoController mVideoController;
    private NGAWelcomeProperties splashProperties;

    @Override
    public String getAdvertCode() {
        return CHANNEL_CODE;
    }

    @Override
    public String getSdkVersion() {
        return "2.15.12";
    }

    @Override
    public String getSDKVesion() {
        return "2.15.12";
    }

    @Override
    public void onCreateApplication(Application application) {}

    @Override
    public void onCreate(Activity activity) {}

    @Override
    public void onResume(Activity activity) {}

    @Override
    public void onPause(Activity activity) {}

    @Override
    public void onDestroy(Activity activity) {
        // Releases both cached controllers so no loaded ad outlives the activity; the splash path
        // keeps no controller, so there is nothing to release for it.
        destroyInterstitialAd();
        destroyVideoAd();
    }

    @Override
    public void initSdk(final Activity activity, final Yodo1AdInitializeCallback initializeCallback) {
        // Returns without any callback when either argument is null, so the caller gets no answer
        // at all.
        if (activity == null || initializeCallback == null) {
            return;
        }

        // 已经初始化了
        if (this.isInitialized()) {
            // A repeat call reports success at once, without reading APP_ID again or calling the
            // SDK.
            initializeCallback.onInitializeSuccess(this.getAdvertCode());
            return;
        }

        // 依次从视频、插屏、开屏的配置中读取 APP_ID
        APP_ID = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_VideoAd, CHANNEL_CODE, KEY_APPID);
        // The first non-empty value wins: if the video config is empty and the interstitial config
        // is set, the interstitial value is used and the splash config is never read.
        if (TextUtils.isEmpty(APP_ID)) {
            APP_ID = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_InterstitialAd, CHANNEL_CODE, KEY_APPID);
        }
        if (TextUtils.isEmpty(APP_ID)) {
            APP_ID = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_SplashAd, CHANNEL_CODE, KEY_APPID);
        }
        if (TextUtils.isEmpty(APP_ID)) {
            // Code 5 is also used below for missing placement ids; code 0 is kept for failures
            // reported by the SDK itself.
            initializeCallback.onInitializeFailed(5, 0, "APP_ID is null", this.getAdvertCode());
            return;
        }

        // 初始化SDK
        YLog.d(TAG + "Initialize Sdk...");
        NGASDK ngasdk = NGASDKFactory.getNGASDK();

        // The SDK takes its options as a map with string keys; only the app id and a debug flag
        // are passed.
        Map<String, Object> args = new HashMap<>();
        args.put("appId", APP_ID);
        args.put("debugMode", false); // 是否开启调试
        // Init runs asynchronously, and isInitialized stays false until success runs, so a second
        // initSdk call before then starts another SDK init.
        ngasdk.init(activity, args, new NGASDK.InitCallback() {
            @Override
            public void success() {
                YLog.i(TAG + "init success");
                // 初始化成功
                AdvertAdapteruc.this.setInitialized(true);
                initializeCallback.onInitializeSuccess(AdvertAdapteruc.this.getAdvertCode());
            }

            @Override
            public void fail(Throwable e) {
                // Logs the cause of the throwable, or its own message when it has no cause; if e is
                // null, an empty string is logged.
                YLog.i(TAG + "init fail, " + (e == null ? "" : e.getCause() != null ? e.getCause() : e.getMessage()));
                // 初始化失败
                AdvertAdapteruc.this.setInitialized(false);
                initializeCallback.onInitializeFailed(0, 0, (e == null ? "" : e.getCause() != null ? e.getCause() : e.getMessage()) + "", AdvertAdapteruc.this.getAdvertCode());
            }

        });
    }

    /*
     * ***********************************************************************************************
     * 插屏广告
     * ***********************************************************************************************
     */
    @Override
    public void initInterstitialAd(Activity activity, final Yodo1AdInitializeCallback initializeCallback) {
        if (activity == null || initializeCallback == null) {
            return;
        }

        // Only reads and checks the placement id; no SDK call or load happens here, so
        // reloadInterstitialAdvert must still run before a show.
        INTERSTITIAL_ID = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_InterstitialAd, CHANNEL_CODE, KEY_INTERSTITIAL_ID);
        YLog.i(TAG + "INTERSTITIAL_ID: " + INTERSTITIAL_ID);

        if (TextUtils.isEmpty(INTERSTITIAL_ID)) {
            initializeCallback.onInitializeFailed(5, 0, "INTERSTITIAL_ID is null", this.getAdvertCode());
        } else {
            this.setInterInitialized(true);
            initializeCallback.onInitializeSuccess(this.getAdvertCode());
        }
    }

    @Override
    public void showIntersititalAdvert(Activity activity, final Yodo1AdCallback callback) {
        // The callback is stored before the null check, so a null argument clears the earlier
        // callback and later listener events are not forwarded.
        this.setInterstitialCallback(callback);

        if (callback == null) {
            return;
        }

        //判断插屏广告加载和发布
        if (!this.interstitialAdvertIsLoaded(activity)) {
            // Error code 2 is sent when no controller has come from onReadyAd, or when a close or
            // error has already dropped it.
            callback.onAdError(2, "The AD has not been cached successfully, try again later.", this.getAdvertCode());
            return;
        }

        //Advert
        // Showing does not clear the controller; it stays until onCloseAd calls
        // destroyInterstitialAd.
        mInterController.showAd();
    }

    @Override
    public void reloadInterstitialAdvert(Activity activity, Yodo1ReloadCallback callback) {
        // Stored so that insertListener can report onReadyAd as success and onErrorAd as failure
        // to this caller; a later reload replaces it.
        this.setReloadInterCallback(callback);

        // Uses APP_ID and INTERSTITIAL_ID as last set by initSdk and initInterstitialAd, so both
        // must have run first.
        insertProperties = new NGAInsertProperties(activity, APP_ID, INTERSTITIAL_ID, null);
        insertProperties.setListener(insertListener);

        //load
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        // The load runs asynchronously; the result comes back through insertListener, not as a
        // return value.
        ngasdk.loadAd(insertProperties);

    }

    @Override
    public boolean interstitialAdvertIsLoaded(Activity activity) {
        return mInterController != null;
    }

    /**
     * One listener serves every interstitial load and reads the callbacks through the getters when
     * each event fires, so events go to the most recently stored callbacks.
     */
    NGAInsertListener insertListener = new NGAInsertListener() {
        @Override
        public void onShowAd() {
            YLog.d(TAG + "IntersititalAd onShowAd, 插屏广告展示在屏幕上");
            if (getInterstitialCallback() != null) {
                getInterstitialCallback().onEvent(4, getAdvertCode());
            }
        }

        @Override
        public void onClickAd() {
            YLog.d(TAG + "IntersititalAd onClickAd");
            if (getInterstitialCallback() != null) {
                getInterstitialCallback().onEvent(2, getAdvertCode());
            }
        }

        @Override
        public void onCloseAd() {
            YLog.d(TAG + "IntersititalAd onCloseAd");
            // The controller is released before the close event is sent, so a caller reacting to
            // event 0 already sees interstitialAdvertIsLoaded return false.
            destroyInterstitialAd();
            if (getInterstitialCallback() != null) {
                getInterstitialCallback().onEvent(0, getAdvertCode());
            }
        }

        @Override
        public void onErrorAd(int code, String message) {
            YLog.d(TAG + "IntersititalAd onErrorAd, code: " + code + ", message: " + message);
            // 加载广告失败，销毁当前 NGAInsertController
            destroyInterstitialAd();
            if (getReloadInterCallback() != null) {
                // Failure code 6 passes on the SDK's own code and message as the second and third
                // arguments.
                getReloadInterCallback().onReloadFailed(6, code, message, getAdvertCode());
            }
        }

        @Override
        public void onRequestAd() {
            // 请求触发回调
            YLog.d(TAG + "IntersititalAd onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            // 广告加载成功回调
            YLog.d(TAG + "IntersititalAd onReadyAd");
            // The controller is cast to the interstitial type; a null one also wipes any earlier
            // controller, and then no success is reported.
            mInterController = (NGAInsertController) controller;
            if (mInterController == null) {
                YLog.d(TAG + "IntersititalAd mInterController is null");
                return;
            }

            // 广告加载成功，通知回调
            if (getReloadInterCallback() != null) {
                getReloadInterCallback().onReloadSuccess(getAdvertCode());
            }
        }

    };

    /**
     * cancelAd and closeAd both run before the reference is dropped; with no controller the method
     * does nothing, so calls from onCloseAd, onErrorAd and onDestroy may overlap.
     */
    private void destroyInterstitialAd() {
        if (mInterController != null) {
            mInterController.cancelAd();
            mInterController.closeAd();
            mInterController = null;
        }
    }

    /*
     * ***********************************************************************************************
      * 视频广告
     * ***********************************************************************************************
     */
    @Override
    public void initVideoAd(Activity activity, final Yodo1AdInitializeCallback initializeCallback) {
        if (activity == null || initializeCallback == null) {
            return;
        }

        // As with interstitials, this only checks the id; reloadVideoAdvert does the actual load.
        VIDEO_ID = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_VideoAd, CHANNEL_CODE, KEY_VIDEO_ID);
        YLog.i(TAG + "VIDEO_ID: " + VIDEO_ID);

        if (TextUtils.isEmpty(VIDEO_ID)) {
            initializeCallback.onInitializeFailed(5, 0, "VIDEO_ID is null", this.getAdvertCode());
        } else {
            this.setVideoInitialized(true);
            initializeCallback.onInitializeSuccess(this.getAdvertCode());
        }
    }

    @Override
    public void showVideoAdvert(final Activity activity, final Yodo1AdCallback callback) {
        YLog.i(TAG + "showVideoAdvert...");
        this.setVideoCallback(callback);

        if (callback == null) {
            return;
        }

        // Both the loaded check and showAd run on the UI thread, so the loaded state is read when
        // the runnable runs, not when showVideoAdvert is called.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!videoAdvertIsLoaded(activity)) {
                    callback.onAdError(2, "The AD has not been cached successfully, try again later.", AdvertAdapteruc.this.getAdvertCode());
                    return;
                }

                //Advert
                mVideoController.showAd();
            }
        });

    }

    @Override
    public void reloadVideoAdvert(Activity activity, Yodo1ReloadCallback reloadCallback) {
        YLog.i(TAG + "reloadVideoAdvert...");
        // The reload callback is kept so that videoListener can report the result of this load.
        this.setReloadVideoCallback(reloadCallback);

        // Uses APP_ID and VIDEO_ID from initSdk and initVideoAd, so those must have filled them
        // first.
        videoProperties = new NGAVideoProperties(activity, APP_ID, VIDEO_ID);
        videoProperties.setListener(videoListener);

        //load
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(videoProperties);
    }

    @Override
    public boolean videoAdvertIsLoaded(Activity activity) {
        // Unlike the interstitial check, the video controller must also report a cached ad, so a
        // controller whose cache is gone counts as not loaded.
        return mVideoController != null && mVideoController.hasCacheAd();
    }

    /**
     * A single listener is shared by all video loads and reads the callbacks through the getters
     * when each event fires.
     */
    private NGAVideoListener videoListener = new NGAVideoListener() {
        @Override
        public void onShowAd() {
            YLog.d(TAG + "VideoAd onShowAd");
            if (getVideoCallback() != null) {
                getVideoCallback().onEvent(4, getAdvertCode());
            }
        }

        @Override
        public void onClickAd() {
            YLog.d(TAG + "VideoAd onClickAd");
            if (getVideoCallback() != null) {
                getVideoCallback().onEvent(2, getAdvertCode());
            }
        }

        @Override
        public void onCloseAd() {
            YLog.d(TAG + "VideoAd onCloseAd");
            // The controller is released before event 0 is sent, so videoAdvertIsLoaded is already
            // false for the caller.
            destroyVideoAd();
            if (getVideoCallback() != null) {
                getVideoCallback().onEvent(0, getAdvertCode());
            }
        }

        @Override
        public void onErrorAd(int code, String message) {
            YLog.d(TAG + "VideoAd onErrorAd, code: " + code + ", message: " + message);
            // A failed load drops any controller and reports failure code 6 with the SDK's code
            // and message.
            destroyVideoAd();
            if (getReloadVideoCallback() != null) {
                getReloadVideoCallback().onReloadFailed(6, code, message, getAdvertCode());
            }
        }

        @Override
        public void onRequestAd() {
            YLog.d(TAG + "VideoAd onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            YLog.d(TAG + "VideoAd onReadyAd");
            // Casts the controller to the video type; a null one leaves nothing loaded and reports
            // no success.
            mVideoController = (NGAVideoController) controller;
            if (mVideoController == null) {
                YLog.d(TAG + "VideoAd mVideoController is null");
                return;
            }

            //广告加载成功，通知回调
            if (getReloadVideoCallback() != null) {
                getReloadVideoCallback().onReloadSuccess(getAdvertCode());
            }
        }

        @Override
        public void onCompletedAd() {
            // Only the video listener has a completion callback; it sends event 5, separate from
            // the close event 0.
            YLog.d(TAG + "VideoAd onCompletedAd");
            if (getVideoCallback() != null) {
                getVideoCallback().onEvent(5, getAdvertCode());
            }
        }
    };

    /**
     * Video uses destroyAd, while the interstitial path calls cancelAd and closeAd.
     */
    private void destroyVideoAd() {
        if (mVideoController != null) {
            mVideoController.destroyAd();
            mVideoController = null;
        }
    }

    /*
     * ***********************************************************************************************
     * 开屏加载
     * ***********************************************************************************************
     */
    @Override
    public void showSplashAdvert(final Activity activity, final Yodo1AdCallback callback) {
        // Runs initSdk first: when the SDK is already up this goes straight to showAd, and
        // otherwise showAd waits for the asynchronous init result.
        initSdk(activity, new Yodo1AdInitializeCallback() {
            @Override
            public void onInitializeSuccess(String adPlatform) {
                AdvertAdapteruc.this.showAd(activity, callback);
            }

            @Override
            public void onInitializeFailed(int errorCode, int adErrorCode, String adErrorMsg, String adPlatform) {
                // An init failure becomes an ad error with the init code, for example 5 when no
                // APP_ID is configured.
                callback.onAdError(errorCode, adErrorMsg, AdvertAdapteruc.this.getAdvertCode());
            }
        });
    }

    /**
     * Loads and shows the splash ad in one step, keeping no controller; the listener is a fresh
     * object tied to this call's callback instead of a stored callback.
     */
    public void showAd(Activity activity, final Yodo1AdCallback callback) {
        if (activity == null || callback == null) {
            return;
        }

        //获取广告基础数据
        String SPLASH_ID = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_SplashAd, CHANNEL_CODE, KEY_SPLASH_ID);
        YLog.i(TAG + "SPLASH_ID: " + SPLASH_ID);

        // A missing splash id reports code 5, the same as the other missing-id cases.
        if (TextUtils.isEmpty(SPLASH_ID)) {
            callback.onAdError(5, "SPLASH_ID is null", getAdvertCode());
            return;
        }

        // 设置开屏的容器
        ViewGroup adContainer = activity.findViewById(android.R.id.content);
        // Each call replaces splashProperties, so only the latest splash load is kept in the
        // field.
        splashProperties = new NGAWelcomeProperties(activity, APP_ID, SPLASH_ID, adContainer);
        splashProperties.setListener(new NGAWelcomeListener() {
            @Override
            public void onShowAd() {
                YLog.d(TAG + "SplashAd onShowAd");
                callback.onEvent(4, getAdvertCode());
            }

            @Override
            public void onClickAd() {
                YLog.d(TAG + "SplashAd onClickAd");
                callback.onEvent(2, getAdvertCode());
            }

            @Override
            public void onCloseAd() {
                YLog.d(TAG + "SplashAd onCloseAd");
                callback.onEvent(0, getAdvertCode());
            }

            @Override
            public void onErrorAd(int code, String message) {
                YLog.d(TAG + "SplashAd onErrorAd, code: " + code + ", message: " + message);
                // Splash errors go straight to the show callback with code 0 and the SDK message
                // prefixed, while the interstitial and video paths report load failures to reload
                // callbacks with code 6.
                callback.onAdError(0, "uc error : " + message, getAdvertCode());
            }

            @Override
            public void onRequestAd() {
                YLog.d(TAG + "SplashAd onRequestAd");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T controller) {
                // No controller is kept for splash ads, so readiness is only logged.
                YLog.d(TAG + "SplashAd onReadyAd");
            }

            @Override
            public void onTimeTickAd(long l) {
                YLog.d(TAG + "SplashAd onTimeTickAd");

            }
        });

        // 加载广告
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        // The load runs asynchronously; every outcome reaches the caller only through the listener
        // set above.
        ngasdk.loadAd(splashProperties);
    }

}
