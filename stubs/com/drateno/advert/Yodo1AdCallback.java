/*
 * Stand-in for the host SDK core, the program that loads this plug-in (not served by any registry).
 */
package com.drateno.advert;

/** Events of a shown ad (4 shown, 2 clicked, 5 completed, 0 closed) and its errors. */
public interface Yodo1AdCallback {

    void onEvent(int eventCode, String advertCode);

    void onAdError(int errorCode, String errorMsg, String advertCode);
}
