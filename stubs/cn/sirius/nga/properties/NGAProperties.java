/*
 * Stand-in for the NGA ad SDK (an ad service, not served by any registry): no network, no rendering.
 */
package cn.sirius.nga.properties;

import android.text.TextUtils;

/** One ad placement to load: the app, the placement and who hears of it. */
public abstract class NGAProperties<L extends NGAdListener> {

    public static final int ERROR_NO_ID = 40001;

    protected final String appId;
    protected final String posId;
    protected L listener;

    NGAProperties(String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /** Refuses a placement without app or placement id, else requests it and hands the ad over. */
    public void load() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            listener.onErrorAd(ERROR_NO_ID, "appId or posId is empty");
            return;
        }
        listener.onRequestAd();
        ready();
    }

    protected abstract void ready();
}
