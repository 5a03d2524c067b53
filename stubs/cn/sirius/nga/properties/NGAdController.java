/*
 * Stand-in for the NGA ad SDK (an ad service, not served by any registry): no network, no rendering.
 */
package cn.sirius.nga.properties;

/** What a loaded ad hands the game. */
public class NGAdController {
}
