/*
 * A singleton command that the feature answers by requesting coarse location permission.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.elm.Command

object RequestLocationPermissionCmd : Command()
