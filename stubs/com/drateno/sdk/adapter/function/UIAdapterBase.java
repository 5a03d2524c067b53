/*
 * Stand-in for the host SDK core, the program that loads this plug-in (not served by any registry).
 */
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;

public abstract class UIAdapterBase {

    public abstract void exit(Activity activity, ChannelSDKCallback callback);
}
