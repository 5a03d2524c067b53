/*
 * Stand-in for the NGA ad SDK (an ad service, not served by any registry): no network, no rendering.
 */
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAWelcomeProperties extends NGAProperties<NGAWelcomeListener> {

    public NGAWelcomeProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(appId, posId);
    }

    /** A splash plays out by itself once ready: shown, one tick of its countdown, closed. */
    @Override
    protected void ready() {
        listener.onReadyAd(new NGAdController());
        listener.onShowAd();
        listener.onTimeTickAd(0);
        listener.onCloseAd();
    }
}
