/*
 * Adapts login and logout to UCGameSdk, whose results come back asynchronously. Each call builds a
 * Handler on the activity's main looper and stores it in a static field. BasicAdapterUC's event
 * receiver later posts MSG_* codes to that handler, writing token first for a login, and the
 * handler turns each code into a callback on the main thread. A new login or logout replaces the
 * earlier handler, so only the latest callback gets the result.
 */
package com.drateno.sdk.account;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.uc.gamesdk.UCGameSdk;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.function.AccountAdapterBase;
import com.drateno.sdk.basic.SdkConfigUC;
import com.drateno.sdk.kit.YLog;

public class AccountAdapterUC extends AccountAdapterBase {

    /**
     * Message codes shared with BasicAdapterUC's receiver; the login handler switches on the first
     * three, the logout handler checks only MSG_LOGINOUT_SUCCESS.
     */
    public static final int MSG_FAILED = 0x000;
    public static final int MSG_SUCCESS = 0x001;
    public static final int MSG_CANCEL = 0x002;

    public static final int MSG_LOGINOUT_SUCCESS = 0x003;
    public static final int MSG_LOGINOUT_FAILED = 0x004;

    /**
     * Session id written by the event receiver just before it posts MSG_SUCCESS; starts empty and
     * keeps the last value across logins.
     */
    public static String token = "";

    /**
     * Static so the receiver can reach them; each is null until its first login or logout call.
     */
    public static Handler mHandler;
    public static Handler mHandler_Loginout;

    @Override
    public boolean hasSupport() {
        return true;
    }

    @Override
    public boolean login(final Activity activity, final boolean isChange, String params, final ChannelSDKLoginCallback callback) {
        YLog.e("ChannelAdapterUC", "login,ischangle:" + isChange + "  prams:" + params);

        // Bound to the main looper so callbacks run on the UI thread whichever thread posts the
        // message.
        mHandler = new Handler(activity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_SUCCESS:
                        YLog.i("ChannelAdapterUCuc  login sucess token = " + token);
                        SdkConfigUC.token = token;
                        // With an empty token neither onLogin nor onFailed runs; a non-empty token
                        // is passed as both of the first two arguments.
                        if (callback != null && !TextUtils.isEmpty(token)) {
                            callback.onLogin(token, token, "uc-newonline");
                        }
                        break;
                    case MSG_FAILED:
                        if (callback != null) {
                            callback.onFailed(0, "");
                        }
                        break;
                    case MSG_CANCEL:
                        // Cancel is reported as onFailed code 1, plain failure and unknown codes
                        // as code 0.
                        if (callback != null) {
                            callback.onFailed(1, "");
                        }
                        break;
                    default:
                        if (callback != null) {
                            callback.onFailed(0, "");
                        }
                        break;
                }
            }
        };

        // Returns true at once; the result reaches the callback later through mHandler. Both SDK
        // exceptions become MSG_FAILED, so the callback still gets onFailed(0, "").
        try {
            //调用登陆
            UCGameSdk.defaultSdk().login(activity, null);
        } catch (AliLackActivityException e) {
            YLog.e("ChannelAdapterUC activity传入为空", e);
            mHandler.sendEmptyMessage(MSG_FAILED);
        } catch (AliNotInitException e) {
            YLog.e("ChannelAdapterUC 初始化未成功", e);
            mHandler.sendEmptyMessage(MSG_FAILED);
        }

        return true;
    }

    @Override
    public boolean logout(Activity activity, final ChannelSDKCallback callback) {
        YLog.e("ChannelAdapterUC", "logout");

        mHandler_Loginout = new Handler(activity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                YLog.i("ChannelAdapterUC", " mHandler_logout:" + msg);
                // Only MSG_LOGINOUT_SUCCESS maps to result 1; MSG_LOGINOUT_FAILED and any other
                // code give result 0.
                switch (msg.what) {
                    case MSG_LOGINOUT_SUCCESS:
                        if (callback != null) {
                            callback.onResult(1, 0, "");
                        }
                        break;
                    default:
                        if (callback != null) {
                            callback.onResult(0, 0, "");
                        }
                        break;
                }
            }
        };

        // Same pattern as login: either exception becomes MSG_LOGINOUT_FAILED, and true is
        // returned before the outcome is known.
        try {
            UCGameSdk.defaultSdk().logout(activity, null);
        } catch (AliLackActivityException e) {
            YLog.e("ChannelAdapterUC activity传入为空", e);
            mHandler_Loginout.sendEmptyMessage(MSG_LOGINOUT_FAILED);
        } catch (AliNotInitException e) {
            YLog.e("ChannelAdapterUC 初始化未成功", e);
            mHandler_Loginout.sendEmptyMessage(MSG_LOGINOUT_FAILED);
        }

        return true;
    }
}
