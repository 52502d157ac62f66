package com.zalvovik.screen.core.rx

import timber.log.Timber
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

open class IgnoreResultObserver : CompletableObserver {
    override fun onSubscribe(d: Disposable) {}
    /**
     * Errors go to Timber.e instead of being rethrown; completion is ignored.
     */
    override fun onError(e: Throwable) {
        Timber.e(e)
    }
    override fun onComplete() {}
}
