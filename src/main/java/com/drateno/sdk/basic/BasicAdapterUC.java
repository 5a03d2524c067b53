/*
 * Starts UCGameSdk when the activity is created and relays the SDK's events to the other adapters.
 * onCreate loads the game id and carrier setting into SdkConfigUC and registers the shared static
 * receiver. It then either initializes the SDK or, for an activity brought to the front, sets
 * mRepeatCreate and stops. The receiver's subscribed methods pass results on through static
 * fields: login and logout codes to AccountAdapterUC's handlers, payment outcomes to
 * PayAdapterUC.payCallback, exit choices to UIAdapterUC.uiExitCallback. Lifecycle hooks return
 * early while mRepeatCreate is set, and onDestroy unregisters the receiver only when it is not.
 */
package com.drateno.sdk.basic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.drateno.sdk.account.AccountAdapterUC;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;
import com.drateno.sdk.pay.PayAdapterUC;
import com.drateno.sdk.ui.UIAdapterUC;

import org.json.JSONObject;

public class BasicAdapterUC extends BasicAdapterBase {

    /**
     * Set to true by onInitSucc; nothing in this class sets it back to false.
     */
    public static boolean isInit = false;

    @Override
    public void onCreateApplication(Application application) {
    }

    @Override
    public void attachBaseContextApplication(Application application, Context context) {
    }

    @Override
    public void onCreate(final Activity activity) {

        //初始化是否使用运营商计费
        String useCarriers = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(
                SdkConfigUC.CONFIG_KEY_UC_USE_CARRIERS);
        // Only the exact string "false" disables carriers; null, an empty value or any other text
        // leaves USE_CARRIERS true.
        if ("false".equals(useCarriers)) {
            SdkConfigUC.USE_CARRIERS = false;
        } else {
            SdkConfigUC.USE_CARRIERS = true;
        }

        //初始化 AppID
        SdkConfigUC.gameid = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(SdkConfigUC.UC_GAMEID);
        //注册接收事件
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);

        //如果是破坏后重启执行初始化之后直接执行
        if ((activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // The receiver is already registered at this point, so events still arrive on this
            // path even though init is skipped.
            YLog.i("ChannelAdapterUConCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            mRepeatCreate = true;
            return;
        }

        // 初始化UCSDK
        ucSdkInit(activity, getPullupInfo(activity.getIntent()), SdkConfigUC.gameid);
    }

    /**
     * gameid must parse as an int. An empty or non-numeric value makes Integer.parseInt throw
     * NumberFormatException, which is not caught here and propagates out of onCreate. Only
     * AliLackActivityException is caught, and it is just printed.
     */
    private void ucSdkInit(Activity activity, String pullupInfo, String gameid) {

        String orient = Yodo1PropertiesUtils.getInstance().getBasicConfigValue("thisProjectOrient");

        ParamInfo gameParamInfo = new ParamInfo();
        gameParamInfo.setGameId(Integer.parseInt(gameid));
        // Only the exact value "landscape" picks landscape; a missing or any other value falls
        // back to portrait.
        if ("landscape".equals(orient)) {
            //初始化横竖屏
            gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
        } else {
            gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
        }
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        // pullupInfo is null when the intent has neither a data URI nor a "data" extra.
        sdkParams.put("pullup_info", pullupInfo);
        try {
            UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取拉起参数
     */
    private String getPullupInfo(Intent intent) {
        // A null intent yields null, which is then stored as pullup_info.
        if (intent == null) {
            return null;
        }
        String pullupInfo = intent.getDataString();
        // Prefers the data URI string and falls back to the "data" extra only when that string is
        // null or empty, so when both exist the URI wins.
        if (TextUtils.isEmpty(pullupInfo))
            pullupInfo = intent.getStringExtra("data");
        return pullupInfo;
    }

    public static SDKEventReceiver receiver = new SDKEventReceiver() {
        @Subscribe(event = 1)
        private void onInitSucc() {
            isInit = true;
            YLog.i("ChannelAdapterUCUC 初始化成功");
        }

        @Subscribe(event = 2)
        private void onInitFailed(Bundle data) {
            YLog.i("ChannelAdapterUCUC 初始化失败");
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            YLog.i("ChannelAdapterUC" + "登录成功,sid:" + sid);

            // The token is stored before the message is sent because the login handler reads
            // AccountAdapterUC.token when it handles MSG_SUCCESS. If no login has created mHandler
            // yet, the result is dropped.
            AccountAdapterUC.token = sid;
            if (AccountAdapterUC.mHandler != null) {
                AccountAdapterUC.mHandler.sendEmptyMessage(AccountAdapterUC.MSG_SUCCESS);
            }
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String data) {
            YLog.i("ChannelAdapterUC" + "登录失败:" + data);

            if (AccountAdapterUC.mHandler != null) {
                AccountAdapterUC.mHandler.sendEmptyMessage(AccountAdapterUC.MSG_FAILED);
            }
        }

        @Subscribe(event = 13)
        private void onLogoutSucc() {

            // Posts to whichever logout handler was created last; with none, the event is ignored.
            if (AccountAdapterUC.mHandler_Loginout != null) {
                AccountAdapterUC.mHandler_Loginout.sendEmptyMessage(AccountAdapterUC.MSG_LOGINOUT_SUCCESS);
            }
        }

        @Subscribe(event = 14)
        private void onLogoutFailed() {
            if (AccountAdapterUC.mHandler_Loginout != null) {
                AccountAdapterUC.mHandler_Loginout.sendEmptyMessage(AccountAdapterUC.MSG_LOGINOUT_FAILED);
            }
        }

        @Subscribe(event = 7)
        private void onPaySucc(Bundle data) {
            // Trace: status "00" writes result "00" and calls onResult(1, 0, response). "01" gives
            // onResult(0, 1, ...) and "99" gives onResult(0, 99, ...), both writing result "01".
            // Any other status takes the last branch, including the "" left when parsing fails or
            // ORDER_STATUS is absent, and that branch reports onResult(1, 0, ...). A null or empty
            // response reports onResult(0, 1, response).
            String response = data.getString("response");
            YLog.i("ChannelAdapterUCChannelAdapterUCUC支付成功 response =  " + response);

            if (!TextUtils.isEmpty(response)) {
                String status = "";
                try {
                    JSONObject json = new JSONObject(response);
                    status = json.getString("ORDER_STATUS");
                } catch (Exception e) {
                    YLog.i("ChannelAdapterUC", e);
                }
                YLog.i("ChannelAdapterUCChannelAdapterUCUC支付信息状态数据 status =  " + status);

                if (status.equals("00")) {
                    data.putString("result", "00");
                    if (PayAdapterUC.payCallback != null) {
                        PayAdapterUC.payCallback.onResult(1, 0, response);
                        // Cleared after one call so a later pay event cannot report a result to
                        // the same callback again.
                        PayAdapterUC.payCallback = null;
                    }
                } else if (status.equals("01")) {
                    data.putString("result", "01");
                    if (PayAdapterUC.payCallback != null) {
                        PayAdapterUC.payCallback.onResult(0, 1, response);
                        PayAdapterUC.payCallback = null;
                    }
                } else if (status.equals("99")) {
                    data.putString("result", "01");
                    if (PayAdapterUC.payCallback != null) {
                        PayAdapterUC.payCallback.onResult(0, 99, response);
                        PayAdapterUC.payCallback = null;
                    }
                } else {
                    data.putString("result", "00");
                    if (PayAdapterUC.payCallback != null) {
                        PayAdapterUC.payCallback.onResult(1, 0, response);
                        PayAdapterUC.payCallback = null;
                    }
                }
            } else {
                data.putString("result", "01");
                if (PayAdapterUC.payCallback != null) {
                    PayAdapterUC.payCallback.onResult(0, 1, response);
                    PayAdapterUC.payCallback = null;
                }
            }
        }

        @Subscribe(event = 8)
        private void onPayFail(String data) {
            YLog.i("ChannelAdapterUCUC 支付失败  data＝＝" + data);
            // Also clears the callback, so onPaySucc and onPayFail together deliver at most one
            // result per stored callback.
            if (PayAdapterUC.payCallback != null) {
                PayAdapterUC.payCallback.onResult(0, 0, data);
                PayAdapterUC.payCallback = null;
            }
        }

        @Subscribe(event = 15)
        private void onExit(String data) {
            YLog.i("ChannelAdapterUCUC，游戏即将退出");
            // Exit reports code 1 and cancel code 2; this callback is not cleared, so it fires on
            // each later exit event.
            if (UIAdapterUC.uiExitCallback != null) {
                UIAdapterUC.uiExitCallback.onResult(1, 0, "");
            }
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String data) {
            YLog.i("ChannelAdapterUCUC 取消退出");
            if (UIAdapterUC.uiExitCallback != null) {
                UIAdapterUC.uiExitCallback.onResult(2, 0, "");
            }
        }

        // These two events are only logged; no callback is driven by them.
        @Subscribe(event = 20)
        private void onExecutePrivilegeSucc(String data) {
            YLog.i("ChannelAdapterUC" + " uc onExecutePrivilegeSucc data=" + data);
        }

        @Subscribe(event = 21)
        private void onExecutePrivilegeFailed(String msg) {
            YLog.i("ChannelAdapterUC" + " uc onExecutePrivilegeFailed msg=" + msg);
        }
    };

    /**
     * Instance field set only on onCreate's brought-to-front path and never reset in this class.
     */
    public Boolean mRepeatCreate = false;

    /**
     * Each of these hooks only logs and returns when mRepeatCreate is set, and does nothing
     * otherwise.
     */
    @Override
    public void onStart(Activity activity) {
        if (mRepeatCreate) {
            YLog.i("ChannelAdapterUConStart is repeat activity!");
            return;
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (mRepeatCreate) {
            YLog.i("ChannelAdapterUCis repeat activity!");
            return;
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (mRepeatCreate) {
            YLog.i("ChannelAdapterUCAppActivity:onPause is repeat activity!");
            return;
        }
    }

    @Override
    public void onRestart(Activity activity) {
        if (mRepeatCreate) {
            YLog.i("ChannelAdapterUConRestart is repeat activity!");
            return;
        }
    }

    @Override
    public void onStop(Activity activity) {
        if (mRepeatCreate) {
            YLog.i("ChannelAdapterUConStop is repeat activity!");
            return;
        }
    }

    @Override
    public void onDestroy(Activity activity) {

        // Unregistering runs only for an instance that went through the full init path in
        // onCreate.
        if (mRepeatCreate) {
            YLog.i("ChannelAdapterUConDestroy is repeat activity!");
            return;
        }

        // 注销订阅的广播
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        if (mRepeatCreate) {
            YLog.i("ChannelAdapterUConActivityResult is repeat activity!");
            return;
        }
    }

    @Override
    public void onNewIntent(Activity activity, Intent data) {

        if (mRepeatCreate) {
            YLog.i("ChannelAdapterUConNewIntent is repeat activity!");
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }
}
