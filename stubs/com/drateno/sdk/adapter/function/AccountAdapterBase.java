/*
 * Stand-in for the host SDK core, the program that loads this plug-in (not served by any registry).
 */
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;

public abstract class AccountAdapterBase {

    public abstract boolean hasSupport();

    public abstract boolean login(Activity activity, boolean isChange, String params, ChannelSDKLoginCallback callback);

    public abstract boolean logout(Activity activity, ChannelSDKCallback callback);
}
