/*
 * A Message carrying one GeoCoordinate; equal coordinates make equal messages.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.elm.Message
import com.zalvovik.screen.offline.store.GeoCoordinate

data class LocationMsg(val location: GeoCoordinate) : Message()
