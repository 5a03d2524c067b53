/*
 * Stand-in for the NGA ad SDK (an ad service, not served by any registry): no network, no rendering.
 */
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAInsertProperties extends NGAProperties<NGAInsertListener> {

    public NGAInsertProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(appId, posId);
    }

    @Override
    protected void ready() {
        listener.onReadyAd(new NGAInsertController(listener));
    }
}
