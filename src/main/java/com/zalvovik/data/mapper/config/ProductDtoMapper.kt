/*
 * Builds product filter parameters from a FilterPayload by copying fields one to one.
 */
package com.zalvovik.data.mapper.config

import com.zalvovik.data.cloud.event.filter.ProductFilterParameters
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.FilterPayload

class ProductDtoMapper : Mapper<FilterPayload, ProductFilterParameters>() {

    /**
     * Unlike FilterMapper, this mapper carries searchQuery but leaves out colors and the gold,
     * silver and newProduct flags. Selected colors therefore have no effect on this request.
     */
    override fun map(item: FilterPayload): ProductFilterParameters {
        return ProductFilterParameters(
            priceFrom = item.priceFrom,
            priceTo = item.priceTo,
            freeShipping = item.freeShipping,
            bestseller = item.bestseller,
            merchantRatingFlag = item.merchantRatingFlag,
            productRatingFlag = item.productRatingFlag,
            categoryIds = item.categoryIds,
            searchQuery = item.searchQuery
        )
    }
}
