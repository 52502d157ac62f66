/*
 * Declares storage for a map of BadgeModel values keyed by string, read and saved as a whole.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.BadgeModel
import io.reactivex.Completable
import io.reactivex.Single

interface CurrencyRateRepository {

    fun observeRates(): Single<Map<String, BadgeModel>>

    fun saveRates(badgesMap: Map<String, BadgeModel>): Completable
}
