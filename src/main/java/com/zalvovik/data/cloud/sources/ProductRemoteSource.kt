package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.PurchaseType
import io.reactivex.Completable
import io.reactivex.Single
interface ProductRemoteSource {

    fun getProducts(page: Int, sort: PurchaseType): Single<List<CartItem>>

    /**
     * There are two getProduct overloads: one by id and quantity, one by sku, ean and size.
     */
    fun getProduct(id: String, quantity: Int): Single<CartItem>

    fun deleteProduct(id: String): Completable

    /**
     * This is the bulk form of deleteProduct, taking a list of ids.
     */
    fun deleteProducts(ids: List<String>): Completable

    fun getProduct(sku: String, ean: String, size: String, onlyFavorite: Boolean, familyType: PurchaseType, count: Int): Single<CartItem>

}
