/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not served by any registry): no UI, no network.
 */
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

/** The parameters of an SDK call, by name. */
public class SDKParams extends HashMap<String, Object> {
}
