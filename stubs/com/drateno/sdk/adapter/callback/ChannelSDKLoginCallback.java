/*
 * Stand-in for the host SDK core, the program that loads this plug-in (not served by any registry).
 */
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKLoginCallback {

    void onLogin(String uid, String token, String extra);

    void onFailed(int errorCode, String msg);
}
