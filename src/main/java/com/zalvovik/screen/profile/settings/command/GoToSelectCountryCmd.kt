/*
 * Command whose only data is a country id, which may be null.
 */
package com.zalvovik.screen.profile.settings.command

import com.zalvovik.elm.Command

data class GoToSelectCountryCmd(val selectedCountryId: String?) : Command()
