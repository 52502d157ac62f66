/*
 * Message whose only payload is one permission flag.
 */
package com.zalvovik.screen.profile.settings.command

import com.zalvovik.elm.Message

data class OnLocationPermissionStatusUpdatedMsg(val hasPermission: Boolean) : Message()
