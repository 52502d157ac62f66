/*
 * Builds a cache entity from a domain product. The entity is stamped with the current time,
 * flagged as not full, and keeps only the first image.
 */
package com.zalvovik.data.auth.login

import com.zalvovik.data.cache.entity.ProductEntity
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.ProductModel
import org.joda.time.DateTime

class ProductCacheMapper : Mapper<ProductModel, ProductEntity>() {
    override fun map(item: ProductModel): ProductEntity {
        // With no images, the image URL is an empty string, while a missing shipping price stays
        // null rather than taking a default.
        return ProductEntity(
            id = item.id,
            description = item.description,
            name = item.name,
            priceWithDiscount = item.price.value,
            shippingPriceWithDiscount = item.shippingPrice?.value,
            currencyKey = item.price.currencyKey,
            insertedInCacheAt = DateTime.now(),
            imageUrl = item.images.firstOrNull() ?: "",
            isFull = false
        )
    }
}
