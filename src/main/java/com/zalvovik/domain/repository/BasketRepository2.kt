/*
 * Declares basket operations in RxJava types: reading reservations, watching the current cart
 * item, choosing a product variant, and creating, fetching or removing reservations.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.VariantModel
import com.zalvovik.domain.model.reservation.ReservationItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface BasketRepository2 {
    /**
     * Despite the observe prefix this returns a Single, so it emits one list of reservations and
     * then ends rather than tracking later changes.
     */
    fun observeBasketItems(): Single<List<ReservationItem>>
    fun observeBasket(): Observable<Optional<CartItem>>
    fun setCart(product: ProductModel, variant: VariantModel)
    /**
     * Sets the cart's quantity. removeBasketItemById cancels a reservation by id.
     */
    fun setQuantity(quantity: Int): Completable
    fun removeBasketItemById(reservationId: String): Completable
    fun createReservation(): Completable
    fun fetchBasketItem(id: String): Single<ReservationItem>
}
