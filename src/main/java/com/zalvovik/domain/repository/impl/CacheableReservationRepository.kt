/*
 * Holds a single in-memory cart of product, variant and quantity in a relay and turns it into a
 * remote reservation, while reservation lookups and cancellations go straight to the remote
 * source. setCart must run before setQuantity has any effect, and createReservation reads whatever
 * cart the relay holds.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cloud.sources.StoreRemoteSource
import com.zalvovik.domain.Optional
import com.zalvovik.domain.factory.CartItemMapper
import com.zalvovik.domain.map
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.VariantModel
import com.zalvovik.domain.model.reservation.ReservationItem
import com.zalvovik.domain.repository.BasketRepository2
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class CacheableReservationRepository(
    private val cloudDataStore: StoreRemoteSource
) : BasketRepository2 {

    /**
     * Replays the latest cart to new observers. Before setCart is called, observeBasket
     * emits nothing.
     */
    private val cartCache = BehaviorRelay.create<Optional<ReservationCart>>()

    override fun fetchBasketItem(reserveId: String): Single<ReservationItem> {
        return cloudDataStore.getReservation(reserveId)
    }

    override fun setCart(product: ProductModel, variant: VariantModel) {
        // Each call replaces the whole cart and resets the quantity to 1.
        cartCache.accept(Optional.Some(ReservationCart(product, variant, 1)))
    }

    override fun observeBasket(): Observable<Optional<CartItem>> {
        // Every later setCart or setQuantity re-emits here, converted through CartItemMapper.
        return cartCache.map {
            it.map(this::mapCartToCartItem)
        }
    }

    override fun observeBasketItems(): Single<List<ReservationItem>> {
        return cloudDataStore.getReservations()
    }

    override fun setQuantity(quantity: Int): Completable {
        return Completable.fromRunnable {
            // With no cart yet, the runnable returns early and the Completable still completes, so
            // a quantity set too early is lost; the quantity is not range-checked.
            val oldCart = cartCache.value ?: return@fromRunnable
            cartCache.accept(oldCart.map { it.copy(quantity = quantity) })
        }
    }

    override fun removeBasketItemById(reservationId: String): Completable {
        return cloudDataStore.cancelReservation(reservationId)
    }

    override fun createReservation(): Completable {
        // If no cart has been set yet, this waits for the first one, because the relay never
        // completes. An empty Optional fails in unwrap. The cart stays in the relay afterwards.
        return cartCache.firstOrError().map { it.unwrap() }
            .flatMapCompletable { cloudDataStore.createReservation(it.variant.id, it.quantity).toCompletable() }
    }

    /**
     * setQuantity relies on the generated copy to change only the quantity.
     */
    data class ReservationCart(
        val product: ProductModel,
        val variant: VariantModel,
        val quantity: Int
    )

    private fun mapCartToCartItem(cart: ReservationCart): CartItem {
        return CartItemMapper.toCartItem(cart.product, cart.variant, cart.quantity, true)
    }
}
