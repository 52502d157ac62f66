/*
 * Declares remote cart calls: a page of the cart of a given PurchaseType, changing a quantity, and
 * deleting one or several items by id.
 */
package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.PurchaseType
import io.reactivex.Completable
import io.reactivex.Single
interface ProductRemoteSource {

    fun getCart(page: Int, cartType: PurchaseType): Single<List<CartItem>>

    fun updateCartItemQuantity(id: String, quantity: Int): Single<CartItem>

    fun deleteCartItem(id: String): Completable

    fun deleteCartItems(ids: List<String>): Completable

    /**
     * modificationId and packId may be null; onlyOne, cartType and quantity are passed along with
     * the variant.
     */
    fun createCartItem(variantId: String, modificationId: String?, packId: String?, onlyOne: Boolean, cartType: PurchaseType, quantity: Int): Single<CartItem>

}
