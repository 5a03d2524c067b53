/*
 * Handles app exit for the UC channel. The callback is stored in a static field. If
 * BasicAdapterUC.isInit is false, the callback gets code 2 at once. Otherwise UCGameSdk exit runs
 * with a null listener, and exceptions are only logged.
 */
package com.drateno.sdk.ui;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSdk;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.function.UIAdapterBase;
import com.drateno.sdk.basic.BasicAdapterUC;
import com.drateno.sdk.kit.YLog;

public class UIAdapterUC extends UIAdapterBase {
	public static ChannelSDKCallback uiExitCallback;
	
	@Override
	public void exit(Activity activity, ChannelSDKCallback callback) {
		uiExitCallback = callback;
		// 应用退出逻辑
		if(! BasicAdapterUC.isInit){
			YLog.i("ChannelAdapterUC" + "UC渠道还未进行初始化");
			// Called without a null check, so callback must be non-null on this path.
			callback.onResult(2,  0, "");
			return;
		}
		
	    try {
	        UCGameSdk.defaultSdk().exit(activity, null);
	    } catch (Exception e) {
	    	YLog.i("ChannelAdapterUC", e);
	    }
	}
}
