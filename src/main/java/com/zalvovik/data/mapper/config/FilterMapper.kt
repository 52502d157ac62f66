/*
 * Builds the feed request body from a FilterPayload. Category, price and flag fields are copied as
 * they are.
 */
package com.zalvovik.data.mapper.config

import com.zalvovik.data.cloud.event.filter.FeedGenderBody
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.FilterPayload

class FilterMapper : Mapper<FilterPayload, FeedGenderBody>() {

    /**
     * Colors are sent by key only. Entries whose key is null or blank are filtered out before the
     * `!!` unwrap, so keys ["red", null, " "] give ["red"].
     */
    override fun map(item: FilterPayload): FeedGenderBody {
        return FeedGenderBody(
            categoryIds = item.categoryIds,
            priceFrom = item.priceFrom,
            priceTo = item.priceTo,
            colors = item.selectedColors.filter { !it.key.isNullOrBlank() }.map { it.key!! },
            freeShipping = item.freeShipping,
            bestseller = item.bestseller,
            gold = item.gold,
            silver = item.silver,
            newProduct = item.newProduct,
            merchantRatingFlag = item.merchantRatingFlag,
            productRatingFlag = item.productRatingFlag
        )
    }
}
