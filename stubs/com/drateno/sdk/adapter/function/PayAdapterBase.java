/*
 * Stand-in for the host SDK core, the program that loads this plug-in (not served by any registry).
 */
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;

import org.w3c.dom.Element;

public abstract class PayAdapterBase {

    public abstract void pay(Activity activity, ChannelPayInfo payInfo, Element payElement, String extraParam, User user,
                             ChannelSDKCallback callback);

    public abstract boolean needQueryOrder(Activity activity);

    public abstract String getSdkMode(Activity activity);
}
