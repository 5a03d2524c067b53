/*
 * Stand-in for the host SDK core, the program that loads this plug-in (not served by any registry).
 */
package com.drateno.sdk.adapter.entity;

/** The logged-in player as the host knows it; the channel reads nothing from it. */
public class User {
}
