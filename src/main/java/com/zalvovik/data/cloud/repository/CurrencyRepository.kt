/*
 * Fetches the currency list from CloudApi and maps each entry of the response data into a
 * CurrencyItem, keeping the server's order.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.data.cloud.sources.CurrencyRemoteSource
import com.zalvovik.data.mapper.currency.CurrencyMapper
import io.reactivex.Single

class CurrencyRepository(
    private val apiService: CloudApi,
    private val currencyToDtoMapper: CurrencyMapper
) : CurrencyRemoteSource {

    override fun getCurrencies(): Single<List<CurrencyItem>> {

        return apiService.getCurrencies()
            .map { response ->
                response.data.map {
                    // Mapping is one-to-one, so an empty response yields an empty list.
                    currencyToDtoMapper.map(it)
                }
            }
    }

}
