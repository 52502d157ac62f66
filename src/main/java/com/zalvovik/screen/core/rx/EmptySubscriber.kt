package com.zalvovik.screen.core.rx

import timber.log.Timber
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

open class EmptySubscriber<T> : SingleObserver<T> {
    override fun onSubscribe(d: Disposable) {}
    /**
     * Errors go to Timber.e instead of being rethrown; other callbacks do nothing.
     */
    override fun onError(e: Throwable) {
        Timber.e(e)
    }
    override fun onSuccess(t: T & Any) {}
}
