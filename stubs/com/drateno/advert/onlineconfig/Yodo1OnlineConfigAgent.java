/*
 * Stand-in for the host SDK core's online config (not served by any registry): no config server here,
 * so each parameter is read from the host app's config under "<type>.<channelCode>.<key>".
 */
package com.drateno.advert.onlineconfig;

import com.drateno.sdk.kit.Yodo1PropertiesUtils;

public class Yodo1OnlineConfigAgent {

    public enum AdvertType {
        Platform_VideoAd, Platform_InterstitialAd, Platform_SplashAd
    }

    public static String getKeyConfigParam(AdvertType type, String channelCode, String key) {
        return Yodo1PropertiesUtils.getInstance().getBasicConfigValue(type.name() + "." + channelCode + "." + key);
    }
}
