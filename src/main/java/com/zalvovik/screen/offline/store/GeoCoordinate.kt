/*
 * Holds a latitude/longitude pair in degrees and measures the great-circle distance between two
 * such points with the haversine formula on a sphere of radius 6371 km, giving meters. Equality
 * and hashing use only the two fields, so coordinates that compare equal also hash alike.
 */
package com.zalvovik.screen.offline.store

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class GeoCoordinate(val latitude: Double, val longitude: Double) {

    // Haversine distance in meters
    fun distanceTo(endPoint: GeoCoordinate): Double {
        val latDistance = Math.toRadians(endPoint.latitude - latitude)
        val lngDistance = Math.toRadians(endPoint.longitude - longitude)

        // a is the squared half-chord between the points and lies in 0..1 for valid inputs, so
        // both sqrt(a) and sqrt(1 - a) below are defined.
        val a = sin(latDistance / 2) * sin(latDistance / 2) +
                cos(Math.toRadians(latitude)) * cos(Math.toRadians(endPoint.latitude)) *
                sin(lngDistance / 2) * sin(lngDistance / 2)

        val c = 2 * Math.atan2(sqrt(a), sqrt(1 - a))
        // c is the central angle in radians, and the radius in km times 1000 converts the arc
        // length to meters, e.g. c = 0.001 gives 6371 m.
        val distance = 6371 * c * 1000

        return Math.sqrt(distance.pow(2.0))
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is GeoCoordinate -> false
        latitude.compareTo(other.latitude) != 0 -> false
        longitude.compareTo(other.longitude) != 0 -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeoCoordinate(latitude=$latitude, longitude=$longitude)"
    }
}
