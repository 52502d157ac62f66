/*
 * Exposes the currency list by delegating directly to CurrencyRepository, with no caching,
 * filtering or threading of its own.
 */
package com.zalvovik.domain.usecase

import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.repository.CurrencyRepository
import io.reactivex.Single

class CurrencyProvider(
    private val currencyRepository: CurrencyRepository
) {

    fun getCurrencies(): Single<List<CurrencyItem>> {
        return currencyRepository.getCurrencies()
    }

}
