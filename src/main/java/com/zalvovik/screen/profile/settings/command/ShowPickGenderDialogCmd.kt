/*
 * Command the reducer emits on RefreshMsg with the user's current gender.
 */
package com.zalvovik.screen.profile.settings.command

import com.zalvovik.domain.model.user.Gender
import com.zalvovik.elm.Command

internal data class ShowPickGenderDialogCmd(val selectedGender: Gender): Command()
