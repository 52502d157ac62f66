/*
 * Declares a one-shot read of the available currencies as a list.
 */
package com.zalvovik.domain.repository

import com.zalvovik.data.cloud.api.model.CurrencyItem
import io.reactivex.Single

interface CurrencyRepository {
    fun getCurrencies(): Single<List<CurrencyItem>>
}
