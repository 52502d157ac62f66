/*
 * Keeps cart items in two local cache stores, one for Offline and one for Online purchases, in
 * step with a remote product source, and keeps an in-memory relay of selected item ids. Writes go
 * to the remote source first, and the result is stored in the cache store that getCacheStore
 * picks. Deletions run in a different order: they clear the cache and the selection first, delete
 * remotely, then refetch up to 30 items and save them. The selection relay is tied only to the
 * Online type. Any other purchase type makes getCacheStore throw.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cache.store.EntryCache
import com.zalvovik.data.cloud.sources.ProductRemoteSource
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.utils.reactive.flatMapCompletableThenValue
import com.zalvovik.utils.reactive.retrySingleWithBackoff
import com.zalvovik.utils.reactive.unwrapOptionSingle
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class CartRepositoryImpl(
    private val localOnlineDataStore: EntryCache,
    private val localOfflineDataStore: EntryCache,
    private val cloudDataStore: ProductRemoteSource,
) : CartRepository {

    /**
     * Seeded with an empty list, so value starts non-null and each new subscriber gets the current
     * selection at once.
     */
    private val selectedItems = BehaviorRelay.createDefault(emptyList<String>())

    /**
     * Creates the item remotely and caches it, then marks its id as selected whatever the cart
     * type.
     */
    override fun addItem(
        variantId: String,
        consumerComment: String?,
        demandMessage: String?,
        isStatic: Boolean,
        cartType: PurchaseType,
        quantity: Int
    ): Completable = cloudDataStore.createCartItem(variantId, consumerComment, demandMessage, isStatic, cartType, quantity).retrySingleWithBackoff()
        .flatMapCompletableThenValue { getCacheStore(cartType).saveEntry(it) }
        .flatMapCompletable(Function { setChecked(it.id, true)  })

    override fun updateQuantity(
        cartItemId: String,
        quantity: Int,
        cartType: PurchaseType
    ): Completable = cloudDataStore.updateCartItemQuantity(cartItemId, quantity).retrySingleWithBackoff()
        .flatMapCompletable(Function { getCacheStore(cartType).saveEntry(it) })

    /**
     * Removes the item locally and unchecks it before the remote delete, so observers drop it at
     * once. The refetch of 30 items then replaces the cache with the server's view.
     */
    override fun updateItem(
        cartItemId: String,
        cartType: PurchaseType
    ): Completable =
        clearLocalItemsWithIds(listOf(cartItemId), cartType)
        .andThen(setChecked(cartItemId, false))
            .andThen(cloudDataStore.deleteCartItem(cartItemId))
            .andThen(cloudDataStore.getCart(30, cartType))
            .flatMapCompletable(Function { getCacheStore(cartType).saveEntries(it) })

    override fun deleteBaskets(
        cartItemIds: List<String>,
        cartType: PurchaseType
    ): Completable {
        // An empty list skips both the remote delete and the refetch.
        if (cartItemIds.isEmpty()) {
            return Completable.complete()
        }

        return clearLocalItemsWithIds(cartItemIds, cartType).andThen(cloudDataStore.deleteCartItems(cartItemIds))
            .andThen(cloudDataStore.getCart(30, cartType))
            .flatMapCompletable(Function { getCacheStore(cartType).saveEntries(it) })
    }

    override fun clearCart(cartType: PurchaseType): Completable =
        getCacheStore(cartType).clearEntries().doOnComplete(Action { getSelectedItemsFor(cartType)?.accept(emptyList()) })

    /**
     * The fetched list is saved to the matching cache store and then emitted to the caller.
     */
    override fun getCart(amount:Int, cartType: PurchaseType): Single<List<CartItem>> {
        return cloudDataStore.getCart(amount, cartType)
            .retrySingleWithBackoff()
            .flatMapCompletableThenValue { getCacheStore(cartType).saveEntries(it) }
    }

    override fun observeCartItems(cartType: PurchaseType): Observable<List<CartItem>> {
        return getCacheStore(cartType)
            .observeEntries()
            .map(SortById)
    }

    override fun observeCart(cartType: PurchaseType): Single<List<CartItem>> {
        // A single read of the cache, not a stream, despite the method name.
        return getCacheStore(cartType).getEntries()
    }

    override fun observeSelectedIds(): Observable<List<String>> {
        // Selection changes are delivered on the io scheduler, not on the thread that changed
        // them.
        return selectedItems.observeOn(Schedulers.io())
    }

    override fun clearAll(): Completable = Completable.fromRunnable(Runnable { selectedItems.accept(emptyList()) })

    /**
     * Selects every item in the first snapshot of the Online cache, replacing the whole selection.
     * The Offline store is never read here.
     */
    override fun sync(): Completable = localOnlineDataStore.observeEntries()
        .firstOrError()
        .doOnSuccess(Consumer { selectedItems.accept(it.map { item -> item.id }) })
        .ignoreElement()

    override fun setChecked(cartItemId: String, checked: Boolean) = Completable
        .fromRunnable(Runnable {
            val currentItems = selectedItems.value ?: emptyList()
            // Example: with [a, b], checking b gives [a, b] again because distinct drops the
            // repeat, and unchecking a gives [b].
            val newList = when {
                checked -> (currentItems + cartItemId).distinct()
                else -> currentItems.filter { item -> item != cartItemId }
            }
            selectedItems.accept(newList)
        })


    private fun getCacheStore(cartType: PurchaseType) = when (cartType) {
        PurchaseType.Offline -> localOfflineDataStore
        PurchaseType.Online -> localOnlineDataStore
        else -> throw IllegalArgumentException("No cache store found")
    }

    private fun getSelectedItemsFor(cartType: PurchaseType): BehaviorRelay<List<String>>? = when (cartType) {
        PurchaseType.Online -> selectedItems
        else -> null
    }

    override fun clearLocalItemsWithIds(cartItemIds: List<String>, cartType: PurchaseType): Completable =
        if (cartItemIds.isEmpty()) Completable.complete()
        else getCacheStore(cartType).removeEntries(cartItemIds).doOnComplete(Action {
                getSelectedItemsFor(cartType)?.apply {
                    val list = this.value?.filter { it !in cartItemIds }
                    accept(list)
                }
            }
        )
}
