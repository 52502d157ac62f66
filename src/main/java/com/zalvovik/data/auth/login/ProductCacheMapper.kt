package com.zalvovik.data.auth.login

import com.zalvovik.data.cache.entity.ProductEntity
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.ProductModel
import org.joda.time.DateTime

class ProductCacheMapper : Mapper<ProductModel, ProductEntity>() {
    /**
     * Every mapping stamps updatedAt with the current time and starts unselected. A product
     * without images is cached with an empty imageUrl.
     */
    override fun map(item: ProductModel): ProductEntity {
        return ProductEntity(
            id = item.id,
            description = item.description,
            name = item.name,
            price = item.price.value,
            oldPrice = item.shippingPrice?.value,
            currency = item.price.currencyKey,
            updatedAt = DateTime.now(),
            imageUrl = item.images.firstOrNull() ?: "",
            isSelected = false
        )
    }
}
