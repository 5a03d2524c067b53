/*
 * Stand-in for the NGA ad SDK (an ad service, not served by any registry): no network, no rendering.
 */
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
