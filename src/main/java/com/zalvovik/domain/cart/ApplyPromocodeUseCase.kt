/*
 * Applies a promocode through the cloud API and reports the applied event to analytics.
 */
package com.zalvovik.domain.cart

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.data.cloud.api.CloudApi
import io.reactivex.Completable

class ApplyPromocodeUseCase(private val apiService: CloudApi, private val analytics: AnalyticsTracker) {

    fun applyPromocode(promocode: String, isVoucher:Boolean): Completable =
        apiService.applyPromocode(promocode)
            .ignoreElement()
            .doOnComplete { analytics.trackPromocodeApplied(isVoucher) }
}
