/*
 * Turns a profile load error into a replacement source for onErrorResumeNext: an HTTP 400 becomes
 * an empty UserProfile, and any other error is passed on unchanged.
 */
package com.zalvovik.domain.factory.cache

import timber.log.Timber
import com.zalvovik.domain.model.UserProfile
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.HttpException

internal object ProfileErrorFallback : Function<Throwable, Single<UserProfile>> {
    override fun apply(thr: Throwable): Single<UserProfile> = onProfileError(thr)

    private fun onProfileError(thr: Throwable): Single<UserProfile> {
        // Every error reaches Timber.e, including the 400 that is recovered.
        Timber.e(thr)
        // Only status 400 is recovered; other codes and non-HTTP errors stay errors.
        if (thr is HttpException && thr.code() == 400) {
            return Single.just(UserProfile())
        }
        return Single.error(thr)
    }
}
