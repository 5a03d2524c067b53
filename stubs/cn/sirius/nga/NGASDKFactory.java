/*
 * Stand-in for the NGA ad SDK (an ad service, not served by any registry): no network, no rendering.
 */
package cn.sirius.nga;

public class NGASDKFactory {

    private static final NGASDK SDK = new NGASDK();

    public static NGASDK getNGASDK() {
        return SDK;
    }
}
