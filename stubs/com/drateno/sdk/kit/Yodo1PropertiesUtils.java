/*
 * Stand-in for the host SDK core, the program that loads this plug-in (not served by any registry).
 */
package com.drateno.sdk.kit;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The host app's config; the host loads it once from a properties stream. */
public class Yodo1PropertiesUtils {

    private static final Yodo1PropertiesUtils INSTANCE = new Yodo1PropertiesUtils();

    private final Properties config = new Properties();

    public static Yodo1PropertiesUtils getInstance() {
        return INSTANCE;
    }

    /** Replaces the whole config with the properties read from the stream. */
    public synchronized void load(InputStream in) throws IOException {
        config.clear();
        config.load(in);
    }

    /** The config value for the key, null when absent. */
    public synchronized String getBasicConfigValue(String key) {
        return config.getProperty(key);
    }
}
