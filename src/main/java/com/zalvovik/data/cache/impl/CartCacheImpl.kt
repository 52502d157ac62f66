/*
 * Keeps the cart in memory in a BehaviorRelay. Each write builds a whole new list and pushes it to
 * the relay, so observeEntries subscribers see every change and getEntries reads the latest list.
 * The Completables run their list work on whatever thread subscribes to them.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.store.EntryCache
import com.zalvovik.domain.model.CartItem
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CartCacheImpl : EntryCache {
    private val cartItemsRelay = BehaviorRelay.create<List<CartItem>>()

    override fun observeEntries(): Observable<List<CartItem>> =
        cartItemsRelay.hide().observeOn(Schedulers.io())

    override fun saveEntry(cartItem: CartItem): Completable =
        Completable.fromAction {
            // This replaces any item with the same id and appends it, so an updated item moves to
            // the end: saving b' into [a, b, c] gives [a, c, b'].
            val newItems = getCurrentItems()
                .filterNot { it.id == cartItem.id }
                .plus(cartItem)
            cartItemsRelay.accept(newItems)
        }

    override fun saveEntries(cartItems: List<CartItem>): Completable =
        Completable.fromAction {
            cartItemsRelay.accept(cartItems)
        }

    override fun clearEntries(): Completable =
        Completable.fromAction {
            cartItemsRelay.accept(emptyList())
        }

    override fun removeEntries(cartItemIds: List<String>): Completable =
        Completable.fromAction {
            val newItems = getCurrentItems()
                .filterNot { cartItemIds.contains(it.id) }
            cartItemsRelay.accept(newItems)
        }

    /**
     * If nothing has been saved yet, this waits for the first write rather than failing, because
     * the relay never completes.
     */
    override fun getEntries(): Single<List<CartItem>> =
        cartItemsRelay.firstOrError().observeOn(Schedulers.io())

    /**
     * Before the first write, this returns an empty list.
     */
    fun getCurrentItems(): List<CartItem> = cartItemsRelay.value ?: emptyList()
}
