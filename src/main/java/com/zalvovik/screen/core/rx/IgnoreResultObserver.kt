package com.zalvovik.screen.core.rx

import c.a.a_2
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

open class IgnoreResultObserver : CompletableObserver {
    override fun onSubscribe(d: Disposable) {}
    /**
     * Errors go to a_2.a instead of being rethrown; completion is ignored.
     */
    override fun onError(e: Throwable) {
        a_2.a(e)
    }
    override fun onComplete() {}
}
