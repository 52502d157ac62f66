/*
 * Wraps cached UserBonusesData in a UserBonusesUpdatedMsg so bonus changes reach the store.
 */
package com.zalvovik.di.session

import com.zalvovik.data.cache.entity.UserBonusesData
import io.reactivex.functions.Function

object PrefsMapper : Function<UserBonusesData, UserBonusesUpdatedMsg> {
    override fun apply(t: UserBonusesData) = UserBonusesUpdatedMsg(t)
}
