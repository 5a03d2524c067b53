/*
 * Holds two custom permission name strings as constants, grouped in a nested class so code can
 * reference them by field.
 */
package com.drateno.newgamedevtycoon.aligames;

public final class Manifest {

    public static final class permission {

        public static final java.lang.String KW_SDK_BROADCAST = "com.drateno.newgamedevtycoon.aligames.permission.KW_SDK_BROADCAST";

        public static final java.lang.String TT_PANGOLIN = "com.drateno.newgamedevtycoon.aligames.openadsdk.permission.TT_PANGOLIN";
    }
}
