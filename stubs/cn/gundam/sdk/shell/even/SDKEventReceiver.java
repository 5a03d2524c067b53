/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not served by any registry): no UI, no network.
 */
package cn.gundam.sdk.shell.even;

/** Base of the game's event receivers: the SDK calls their methods marked with {@link Subscribe}. */
public abstract class SDKEventReceiver {
}
