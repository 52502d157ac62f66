package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.PurchaseType
import io.reactivex.b_2
import io.reactivex.w

interface ProductRemoteSource {

    fun getProducts(page: Int, sort: PurchaseType): w<List<CartItem>>

    /**
     * There are two getProduct overloads: one by id and quantity, one by sku, ean and size.
     */
    fun getProduct(id: String, quantity: Int): w<CartItem>

    fun deleteProduct(id: String): b_2

    /**
     * This is the bulk form of deleteProduct, taking a list of ids.
     */
    fun deleteProducts(ids: List<String>): b_2

    fun getProduct(sku: String, ean: String, size: String, onlyFavorite: Boolean, familyType: PurchaseType, count: Int): w<CartItem>

}
