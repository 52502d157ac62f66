/*
 * Rebuilds a MerchantModel from a cached PlaceEntity. It is the reverse of
 * MerchantItemToEntityMapper and uses the same column pairing.
 */
package com.zalvovik.data.mapper.sync

import com.zalvovik.data.cache.entity.PlaceEntity
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.merchant.MerchantId
import com.zalvovik.domain.model.merchant.MerchantModel

class MerchantEntityToItemMapper : Mapper<PlaceEntity, MerchantModel>() {

    /**
     * Merchant counters are kept in generic entity columns: level holds product count, parentId
     * holds reviews, sortOrder holds rates count and depth holds orders count. isDefault and
     * isPopular hold the two badges, and a null flag reads as false.
     */
    override fun map(item: PlaceEntity): MerchantModel = MerchantModel(
        rating = item.rating,
        name = item.name,
        id = MerchantId(item.id),
        productCount = item.level,
        reviews = item.parentId,
        ratesCount = item.sortOrder,
        ordersCount = item.depth,
        country = item.country,
        city = item.city,
        isCertifiedByFm = item.isDefault ?: false,
        isBestSeller = item.isPopular ?: false,
    )
}
