/*
 * Stand-in for the host SDK core, the program that loads this plug-in (not served by any registry).
 */
package com.drateno.sdk.adapter;

/** What a channel tells the host: its code, SDK version and the adapter classes the host instantiates. */
public abstract class ChannelAdapterBase {

    public abstract String getChannelCode();

    public abstract Class<?> getAccountAdapterClass();

    public abstract Class<?> getBasicAdapterClass();

    public abstract Class<?> getPayAdapterClass();

    public abstract Class<?> getUIAdapterClass();

    public abstract String getSDKVersion();
}
