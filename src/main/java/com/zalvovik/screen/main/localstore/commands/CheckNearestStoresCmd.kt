/*
 * Command holding one GeoCoordinate; equal coordinates make equal commands.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.elm.Command
import com.zalvovik.screen.offline.store.GeoCoordinate

data class CheckNearestStoresCmd(val userLocation: GeoCoordinate) : Command()
