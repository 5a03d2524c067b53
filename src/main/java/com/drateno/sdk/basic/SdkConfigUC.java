/*
 * Holds the UC channel's config keys and the static state shared between adapters: USE_CARRIERS
 * and gameid are set in BasicAdapterUC.onCreate, and token is set on login success.
 */
package com.drateno.sdk.basic;

public class SdkConfigUC {

    public static final String CHANNEL_CODE = "UC";
    public static final String TAG = "ChannelAdapter" + CHANNEL_CODE;

    public static final String UC_GAMEID = "uc_offline_gameid";

    //是否允许使用运营商计费
    public static String CONFIG_KEY_UC_USE_CARRIERS = "uc_use_carriers";
    public static boolean USE_CARRIERS = false;

    public static String gameid = "";
    public static String token = "";


}
