/*
 * Message whose only payload is a non-null CountryItem.
 */
package com.zalvovik.screen.profile.settings.command

import com.zalvovik.elm.Message
import com.zalvovik.domain.model.country.CountryItem

data class OnCountryUpdatedMsg(val country: CountryItem) : Message()
