/*
 * Extension that turns an OldMerchantDto into a MerchantModel.
 */
package com.zalvovik.data.mapper.sync

import com.zalvovik.data.cloud.api.model.merchant.OldMerchantDto
import com.zalvovik.domain.model.merchant.MerchantId
import com.zalvovik.domain.model.merchant.MerchantModel

/**
 * Uses the same field pairing and defaults as MerchantDto.toMerchant, so both DTO shapes give the
 * same model for equal data. For example, absent badges give false for both flags.
 */
fun OldMerchantDto.toMerchant(): MerchantModel = MerchantModel(
    rating = customerRating,
    name = storeName.orEmpty(),
    id = MerchantId(id),
    productCount = publishedProducts,
    reviews = reviews,
    ratesCount = ratesCount ?: 0,
    ordersCount = approvedOrders ?: 0,
    country = countryName.orEmpty(),
    city = cityName,
    isCertifiedByFm = badges?.isCertifiedByFm ?: false,
    isBestSeller = badges?.isBestSeller ?: false,
)
