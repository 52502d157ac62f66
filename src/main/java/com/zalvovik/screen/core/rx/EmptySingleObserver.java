package com.zalvovik.screen.core.rx;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * A SingleObserver whose callbacks do nothing, so a subclass overrides only the ones it needs.
 */
public abstract class EmptySingleObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
