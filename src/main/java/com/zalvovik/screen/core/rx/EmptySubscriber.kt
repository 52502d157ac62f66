package com.zalvovik.screen.core.rx

import c.a.a_2
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

open class EmptySubscriber<T> : SingleObserver<T> {
    override fun onSubscribe(d: Disposable) {}
    /**
     * Errors go to a_2.a instead of being rethrown; other callbacks do nothing.
     */
    override fun onError(e: Throwable) {
        a_2.a(e)
    }
    override fun onSuccess(t: T) {}
}
