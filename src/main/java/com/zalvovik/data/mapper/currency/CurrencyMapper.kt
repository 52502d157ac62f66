/*
 * Contract for converting a CurrencyDto into a CurrencyItem, both from the API model package.
 */
package com.zalvovik.data.mapper.currency

import com.zalvovik.data.cloud.api.model.CurrencyDto
import com.zalvovik.data.cloud.api.model.CurrencyItem

interface CurrencyMapper {

    fun map(item: CurrencyDto): CurrencyItem
}
