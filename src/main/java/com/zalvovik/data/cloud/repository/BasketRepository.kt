/*
 * Wraps the basket endpoints of CloudApi and turns responses into CartItem models through
 * BasketDataMapper. Loading pages and creating items run on the io scheduler, while quantity
 * updates and deletions run on whatever scheduler the caller subscribes on.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.CreateBasketBody
import com.zalvovik.data.cloud.sources.ProductRemoteSource
import com.zalvovik.data.mapper.address.BasketDataMapper
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.PurchaseType
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class BasketRepository(
    private val apiService: CloudApi,
    private val mapper: BasketDataMapper
) : ProductRemoteSource {

    /**
     * The page number and the basket type's value are passed straight to the API, and the whole
     * data list of the response is mapped.
     */
    override fun getCart(page: Int, cartType: PurchaseType): Single<List<CartItem>> {
        return apiService.getBaskets(page, type = cartType.value)
            .map { it.data.let { mapper.mapAll(it) } }
            .subscribeOn(Schedulers.io())
    }

    override fun updateCartItemQuantity(cartItemId: String, quantity: Int): Single<CartItem> {
        return apiService.updateBasketQuantity(cartItemId, quantity)
            .map { it.data.let { mapper.map(it) } }
    }

    override fun createCartItem(variantId: String, modificationId: String?, packId: String?, onlyOne: Boolean, cartType: PurchaseType, quantity: Int): Single<CartItem> {
        // The request body carries quantity as text, so a quantity of 3 is sent as "3".
        val qty = quantity.toString()

        return apiService.createBasket(
            CreateBasketBody(
                variantId, qty, modificationId, packId, onlyOne,
                cartType.value
            )
        )
            .map { it.data.let { mapper.map(it) } }
            .subscribeOn(Schedulers.io())
    }

    override fun deleteCartItems(basketIds: List<String>): Completable {
        // Several ids go in one request as a single comma-separated string, so ["7", "9"] becomes
        // "7,9".
        return apiService.deleteBaskets(basketIds.joinToString(","))
    }

    override fun deleteCartItem(basketId: String): Completable {
        return apiService.deleteBasket(basketId)
    }
}
