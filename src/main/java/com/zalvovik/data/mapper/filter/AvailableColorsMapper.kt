package com.zalvovik.data.mapper.filter

import com.zalvovik.data.cloud.event.filter.GetAvailableColorsParameters
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.FilterPayload

/**
 * The filter as the available-colours request takes it. Categories and propertyName are left to
 * the caller, which sets them per request.
 */
class AvailableColorsMapper : Mapper<FilterPayload, GetAvailableColorsParameters>() {

    override fun map(item: FilterPayload): GetAvailableColorsParameters {
        return GetAvailableColorsParameters(
            fromPrice = item.priceFrom,
            toPrice = item.priceTo,
            isFreeShipping = item.freeShipping,
            isBestseller = item.bestseller,
            merchantRatingFlag = item.merchantRatingFlag,
            productRatingFlag = item.productRatingFlag,
            searchQuery = item.searchQuery
        )
    }
}
