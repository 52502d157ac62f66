/*
 * Reloads the online cart after removing the promo code named by the "extraTenPromoCode" setting.
 * The online cart is checked once for an item carrying that code, and only then is the promo code
 * deleted through the API and the cart fetched again on the IO scheduler.
 */
package com.zalvovik.domain.cart

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.domain.repository.SettingsRepository2
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PromocodeCartLoader(
    private val apiService: CloudApi,
    private val cartRepository: CartRepository,
    private val remoteConfigRepository: SettingsRepository2
) {

    fun loadPromocodeCart(): Single<List<CartItem>> {
        // Read when loadPromocodeCart is called, not at subscription, so a changed setting is seen
        // only by a new call.
        val promoCode = remoteConfigRepository.readSetting("extraTenPromoCode")
        return cartRepository.observeCartItems(PurchaseType.Online).firstOrError()
            .flatMap { carts ->
                if (carts.any { it.promocode?.promoCode == promoCode }) {
                    // The delete response is discarded; the Single emits the cart fetched after
                    // it.
                    apiService.deletePromocode().flatMap {
                        cartRepository.getCart()
                    }
                } else {
                    // Without the promo code in the cart nothing is emitted
                    Single.never<List<CartItem>>()
                }
            }
            .subscribeOn(Schedulers.io())
    }
}
