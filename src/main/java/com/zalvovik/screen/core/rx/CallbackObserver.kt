package com.zalvovik.screen.core.rx

import timber.log.Timber
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class CallbackObserver<T> : Observer<T> {

    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onNext(t: T & Any) {}
    /**
     * Errors go to Timber.e instead of being rethrown; every other callback is a no-op.
     */
    override fun onError(e: Throwable) {
        Timber.e(e)
    }
}
