/*
 * Declares the cart's storage contract, kept separate per PurchaseType for reads and writes, while
 * checked ids are set and observed without a purchase type.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.PurchaseType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CartRepository {

    /**
     * Returns a Single, so it emits once; observeCartItems is the one that streams changes.
     */
    fun observeCart(purchaseType: PurchaseType): Single<List<CartItem>>

    fun observeCartItems(purchaseType: PurchaseType): Observable<List<CartItem>>

    /**
     * With no arguments this reads up to 30 items of the Online cart.
     */
    fun getCart(limit: Int = 30, purchaseType: PurchaseType = PurchaseType.Online): Single<List<CartItem>>

    fun addItem(variantId: String, consumerComment: String?, demandMessage: String?, isStatic: Boolean, purchaseType: PurchaseType, quantity: Int): Completable

    fun updateQuantity(itemId: String, quantity: Int, purchaseType: PurchaseType): Completable

    fun updateItem(itemId: String, purchaseType: PurchaseType): Completable

    fun setChecked(id: String, isChecked: Boolean): Completable

    fun observeSelectedIds(): Observable<List<String>>

    /**
     * Like clearLocalItemsWithIds, this defaults to the Online cart, so other purchase types must
     * be passed explicitly.
     */
    fun deleteBaskets(ids: List<String>, purchaseType: PurchaseType = PurchaseType.Online): Completable

    fun clearCart(purchaseType: PurchaseType): Completable

    fun clearLocalItemsWithIds(ids: List<String>, purchaseType: PurchaseType = PurchaseType.Online): Completable

    fun clearAll(): Completable

    fun sync(): Completable

    companion object 
}
