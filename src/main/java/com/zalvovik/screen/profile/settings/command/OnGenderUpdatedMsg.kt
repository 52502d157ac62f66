/*
 * Message whose only payload is a Gender value.
 */
package com.zalvovik.screen.profile.settings.command

import com.zalvovik.elm.Message
import com.zalvovik.domain.model.user.Gender

data class OnGenderUpdatedMsg(val updatedGender: Gender) : Message()
