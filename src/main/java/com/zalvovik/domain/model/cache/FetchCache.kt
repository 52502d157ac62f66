/*
 * Runs a fetch and then a store at most once successfully, and tells every waiting caller when
 * that work ends. Each listen() call registers its emitter and pushes a signal into a relay. The
 * relay feeds a pipeline that handles one signal at a time on the io scheduler. Once a value has
 * been stored, later signals complete at once without fetching. Every registered listener gets the
 * result of each run: completion on success or on a skipped run, or the error on failure.
 */
package com.zalvovik.domain.model.cache

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class FetchCache<T> (
    private val fetch: () -> Single<T>,
    private val store: (T) -> Completable
) {

    /**
     * Set only after fetch and store both succeed, so a failed attempt is retried on the next
     * listen().
     */
    private val hasValueFetched = AtomicBoolean(false)
    private val listeners = Collections.synchronizedList(mutableListOf<CompletableEmitter>())
    private val refreshRelay = PublishRelay.create<Unit>()

    init {
        bindRefreshPipeline()
    }

    fun listen(): Completable {
        return Completable.create {
            // Registered before the emitter is added, so when the subscriber disposes, the emitter
            // is taken out of listeners.
            it.setCancellable { listeners.remove(it) }
            listeners.add(it)
            // The signal is sent only after the emitter is in the list, so the run it starts will
            // notify this listener.
            refreshRelay.accept(Unit)
        }
    }

    @SuppressLint("CheckResult")
    private fun bindRefreshPipeline() {
        refreshRelay
            .observeOn(Schedulers.io())
            .flatMap(
                {
                    // A skipped run completes empty, and doOnComplete then releases the listeners.
                    // An error reaches the listeners and is then swallowed, so the relay
                    // subscription stays alive for later signals.
                    fetchIfNotFetched(fetchAndStore())
                        .observeOn(Schedulers.io())
                        .doOnSuccess { notifyListeners { onComplete() } }
                        .doOnComplete { notifyListeners { onComplete() } }
                        .doOnError { err -> notifyListeners { onError(err) } }
                        .onErrorResumeNext(Maybe.empty())
                        .toObservable()
                },
                // handle one refresh request at a time
                1
            )
            .subscribe({ }, Timber::e)
    }

    private fun fetchAndStore(): Completable {
        return fetch()
            .flatMapCompletable { store(it) }
    }

    // Runs the fetch until a value has been stored once; afterwards completes empty.
    private fun fetchIfNotFetched(completable: Completable): Maybe<Unit> {
        return if (!hasValueFetched.get()) {
            completable.andThen(Maybe.just(Unit))
                .doOnSuccess { hasValueFetched.set(true) }
        } else {
            Maybe.empty<Unit>()
        }
    }

    private fun notifyListeners(action: CompletableEmitter.() -> Unit) {
        synchronized(listeners) {
            // Iterates over a copy because a callback may remove its emitter. Monitors are
            // reentrant, so that removal would change the live list while it is being iterated.
            ArrayList(listeners).forEach(action)
        }
    }
}
