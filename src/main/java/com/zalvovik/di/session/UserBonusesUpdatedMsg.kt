/*
 * A Message carrying a UserBonusesData value that replaces any earlier bonus data.
 */
package com.zalvovik.di.session

import com.zalvovik.data.cache.entity.UserBonusesData
import com.zalvovik.elm.Message

data class UserBonusesUpdatedMsg(val userBonusesData: UserBonusesData) : Message()
