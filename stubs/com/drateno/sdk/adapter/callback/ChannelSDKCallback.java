/*
 * Stand-in for the host SDK core, the program that loads this plug-in (not served by any registry).
 */
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKCallback {

    void onResult(int result, int errorCode, String msg);
}
