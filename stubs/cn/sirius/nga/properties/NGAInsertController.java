/*
 * Stand-in for the NGA ad SDK (an ad service, not served by any registry): no network, no rendering.
 */
package cn.sirius.nga.properties;

/** A loaded interstitial; showing it, the player sees it and closes it. */
public class NGAInsertController extends NGAdController {

    private final NGAInsertListener listener;

    NGAInsertController(NGAInsertListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        listener.onShowAd();
        listener.onCloseAd();
    }

    /** Nothing is on screen here to take down. */
    public void cancelAd() {
    }

    public void closeAd() {
    }
}
