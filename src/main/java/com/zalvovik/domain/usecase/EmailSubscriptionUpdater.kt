/*
 * Sends a subscribe or unsubscribe request for an email to the cloud API on the io scheduler.
 */
package com.zalvovik.domain.usecase

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.UpdateEmailSubscrirtionBody
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class EmailSubscriptionUpdater(
    private val apiService: CloudApi
) {

    fun updateEmailSubscription(email: String?, isSubscribing: Boolean): Completable {
        // A null, empty or whitespace-only email completes at once without making any request.
        if (email.isNullOrBlank()) return Completable.complete()
        return apiService.updateEmailSubscription(UpdateEmailSubscrirtionBody(email, isSubscribing))
            .subscribeOn(Schedulers.io())
    }
}
