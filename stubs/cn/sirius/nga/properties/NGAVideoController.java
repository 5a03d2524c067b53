/*
 * Stand-in for the NGA ad SDK (an ad service, not served by any registry): no network, no rendering.
 */
package cn.sirius.nga.properties;

/** A loaded rewarded video, cached until it is shown or destroyed; the player watches it to the end. */
public class NGAVideoController extends NGAdController {

    private final NGAVideoListener listener;
    private boolean cached = true;

    NGAVideoController(NGAVideoListener listener) {
        this.listener = listener;
    }

    public boolean hasCacheAd() {
        return cached;
    }

    public void showAd() {
        cached = false;
        listener.onShowAd();
        listener.onCompletedAd();
        listener.onCloseAd();
    }

    public void destroyAd() {
        cached = false;
    }
}
