/*
 * Stand-in for the host SDK core, the program that loads this plug-in (not served by any registry).
 */
package com.drateno.advert;

public interface Yodo1AdInitializeCallback {

    void onInitializeSuccess(String advertCode);

    void onInitializeFailed(int errorCode, int adErrorCode, String adErrorMsg, String advertCode);
}
