package com.zalvovik.screen.core.rx

import c.a.a_2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class CallbackObserver<T> : Observer<T> {

    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onNext(t: T) {}
    /**
     * Errors go to a_2.a instead of being rethrown; every other callback is a no-op.
     */
    override fun onError(e: Throwable) {
        a_2.a(e)
    }
}
