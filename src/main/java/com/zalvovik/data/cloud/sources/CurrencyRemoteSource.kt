/*
 * Declares one remote call that returns the list of CurrencyItem.
 */
package com.zalvovik.data.cloud.sources

import com.zalvovik.data.cloud.api.model.CurrencyItem
import io.reactivex.Single
interface CurrencyRemoteSource {

    fun getCurrencies(): Single<List<CurrencyItem>>
}
