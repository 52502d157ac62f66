/*
 * Reports whether the app holds location permission.
 */
package com.zalvovik.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat

object LocationPermissionChecker {
    fun hasLocationPermission(context: Context): Boolean {
        val coarsePermissionChecked = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        val finePermissionChecked = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

        // Both coarse and fine permissions must be granted; holding coarse alone returns false.
        return coarsePermissionChecked && finePermissionChecked
    }
}
