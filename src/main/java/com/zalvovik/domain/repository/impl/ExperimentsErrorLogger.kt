/*
 * Logs throwables with Timber.e and serves as the error consumer for experiment subscriptions.
 */
package com.zalvovik.domain.repository.impl

import timber.log.Timber
import io.reactivex.functions.Consumer

internal object ExperimentsErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) = log(t)

    fun log(t: Throwable) = Timber.e(t)

}
