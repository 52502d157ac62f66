/*
 * Flattens a MerchantModel into a PlaceEntity for the cache.
 */
package com.zalvovik.data.mapper.sync

import com.zalvovik.data.cache.entity.PlaceEntity
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.merchant.MerchantModel

class MerchantItemToEntityMapper : Mapper<MerchantModel, PlaceEntity>() {

    /**
     * Each field goes into the same column that MerchantEntityToItemMapper reads from, so changing
     * one pairing needs the same change there. A null name, country or city is stored as an empty
     * string.
     */
    override fun map(item: MerchantModel): PlaceEntity = PlaceEntity(
        rating = item.rating,
        name = item.name.orEmpty(),
        id = item.id.value,
        level = item.productCount,
        parentId = item.reviews,
        sortOrder = item.ratesCount,
        depth = item.ordersCount,
        country = item.country.orEmpty(),
        city = item.city.orEmpty(),
        isDefault = item.isCertifiedByFm,
        isPopular = item.isBestSeller
    )
}
