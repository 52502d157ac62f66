/*
 * Extension that turns an API MerchantDto into a MerchantModel.
 */
package com.zalvovik.data.mapper.sync

import com.zalvovik.data.cloud.api.model.merchant.MerchantDto
import com.zalvovik.domain.model.merchant.MerchantId
import com.zalvovik.domain.model.merchant.MerchantModel

/**
 * A missing name or country becomes an empty string, missing rates and order counts become 0, and
 * missing badges make both flags false. City, rating, product count and reviews pass through as
 * received.
 */
fun MerchantDto.toMerchant(): MerchantModel = MerchantModel(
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
