/*
 * Stand-in for the NGA ad SDK (an ad service, not served by any registry): no network, no rendering.
 */
package cn.sirius.nga;

import android.app.Activity;

import cn.sirius.nga.properties.NGAProperties;

import java.util.Map;

public class NGASDK {

    public interface InitCallback {
        void success();

        void fail(Throwable e);
    }

    NGASDK() {
    }

    /** Nothing to reach here: init always succeeds. */
    public void init(Activity activity, Map<String, Object> args, InitCallback callback) {
        callback.success();
    }

    /** Loads the ad that the properties describe; the outcome reaches their listener. */
    public void loadAd(NGAProperties<?> properties) {
        properties.load();
    }
}
