package com.zalvovik.utils.reactive

import com.zalvovik.domain.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

// The names the data/domain files call these stream helpers by.

fun <T> Observable<Optional<T>>.filterIsSome(): Observable<T> = filterSome()

fun <T> Observable<Optional<T>>.filterSomeValues(): Observable<T> = filterSome()

fun <T> Observable<Optional<T>>.unwrapOptionals(): Observable<T> = unwrapOptionObservable()

fun <T> Single<T>.andThenCompletable(operation: (T) -> Completable): Single<T> = flatMapCompletableThenValue(operation)

fun <T> Single<T>.andThenSingle(operation: (T) -> Single<*>): Single<T> = flatMapSingleThenValue(operation)

fun <T> Single<T>.mapObservable(operation: (T) -> Completable): Single<T> = flatMapCompletableThenValue(operation)

fun <A, B> Observable<A>.zipObservablesToPair(other: Observable<B>): Observable<Pair<A, B>> = combineLatestToPair(this, other)
