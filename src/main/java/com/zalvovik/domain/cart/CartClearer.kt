/*
 * Wraps the cloud API's promo code deletion as a Completable that drops the response value and
 * subscribes on the IO scheduler.
 */
package com.zalvovik.domain.cart

import com.zalvovik.data.cloud.api.CloudApi
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class CartClearer(private val apiService: CloudApi) {

    fun clearCart(): Completable {
        return apiService.deletePromocode().ignoreElement()
            .subscribeOn(Schedulers.io())
    }
}
