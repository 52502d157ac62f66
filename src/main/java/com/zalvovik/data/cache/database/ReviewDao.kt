/*
 * Declares write-only operations that store one or many ProductEntity rows.
 */
package com.zalvovik.data.cache.database

import com.zalvovik.data.cache.entity.ProductEntity

abstract class ReviewDao {

    abstract fun insert(product: ProductEntity)

    abstract fun insertAll(products: List<ProductEntity>)
}
