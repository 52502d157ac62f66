package com.zalvovik.screen.profile.settings.command

import com.zalvovik.arch.command.Command

/**
 * The id may be null; equal ids make equal commands.
 */
data class GoToSelectCountryCmd(val selectedCountryId: String?) : Command()
