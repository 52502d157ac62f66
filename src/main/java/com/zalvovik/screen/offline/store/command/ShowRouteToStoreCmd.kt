/*
 * An OfflineStoreCmd carrying one GeoCoordinate, with equality, hashing and text form all based
 * solely on that coordinate.
 */
package com.zalvovik.screen.offline.store.command

import com.zalvovik.screen.offline.store.GeoCoordinate

class ShowRouteToStoreCmd(val coordinate: GeoCoordinate): OfflineStoreCmd() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowRouteToStoreCmd) return false

        if (coordinate != other.coordinate) return false

        return true
    }

    /**
     * Matches equals: commands with equal coordinates get equal hashes.
     */
    override fun hashCode(): Int {
        return coordinate.hashCode()
    }

    override fun toString(): String {
        return "ShowRouteToStoreCmd(coordinate=$coordinate)"
    }
}
