/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not served by any registry): no UI, no network.
 */
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT, LANDSCAPE
}
