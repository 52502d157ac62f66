package com.zalvovik.screen.profile.settings.command

import com.zalvovik.arch.message.Message

/**
 * Carries the current permission result, true or false.
 */
data class OnLocationPermissionStatusUpdatedMsg(val hasPermission: Boolean) : Message()
