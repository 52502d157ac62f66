/*
 * Extension and helper functions for RxJava 2 chains: retrying a Single or Completable with
 * growing delays, running a side operation while keeping a value, combining streams into pairs or
 * triples, converting between Maybe, Single and the domain Optional, delaying errors, and dropping
 * items while a FilterContract renders. The aliases at the end only forward to the functions
 * above, so behaviour changes belong there. The retry helpers rely on retryWhen: each upstream
 * error enters a handler stream, where an emitted item resubscribes the source and an error ends
 * the chain. No state is kept between calls; each call builds a new chain.
 */
package com.zalvovik.utils.reactive

import com.zalvovik.domain.Optional
import com.zalvovik.domain.Optional.None
import com.zalvovik.domain.Optional.Some
import com.zalvovik.elm.FilterContract
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.math.pow

// Retries with exponential backoff (factor^attempt seconds); the error of the last attempt is passed on.
fun <T> Single<T>.retrySingleWithBackoff(
    attempts: Int = 3,
    factor: Double = 2.0,
): Single<T> {
    // zipWith numbers the errors 1..attempts. With attempts 3 and factor 2.0, the first error
    // waits 2 s, the second waits 4 s, and the third is passed on.
    return this.retryWhen { errors: Flowable<Throwable> ->
        errors
            .zipWith(1..attempts) { lastError, count -> Pair(count, lastError) }
            .flatMap { (count, e) ->
                if (count == attempts) {
                    Flowable.error(e)
                } else {
                    // toLong truncates, so factor 1.5 gives waits of 1 s and then 2 s (1.5 and
                    // 2.25).
                    Flowable.timer(
                        factor.pow(count).toLong(),
                        TimeUnit.SECONDS,
                    )
                }
            }
    }
}

// Retries with exponential backoff (factor^attempt seconds); the error of the last attempt is passed on.
fun Completable.retryCompletableWithBackoff(attempts: Int = 3, factor: Double = 2.0): Completable {
    // Same scheme as the Single version, but flatMapSingle turns each timer tick into the item
    // that triggers a resubscribe.
    return this.retryWhen { errors: Flowable<Throwable> ->
        errors
            .zipWith(1..attempts) { error, count -> Pair(count, error) }
            .flatMapSingle { (count: Int?, error: Throwable) ->
                if (count != null && count == attempts) {
                    Single.error(error)
                } else {
                    Single.timer(
                        factor.pow(count!!).toLong(),
                        TimeUnit.SECONDS,
                    )
                }
            }
    }
}

/**
 * The Completable is built from the value; the same value is emitted once it completes, and its
 * error fails the Single.
 */
fun <T> Single<T>.flatMapCompletableThenValue(operation: (T) -> Completable): Single<T> =
    this.flatMap { value -> operation(value).andThen(Single.just(value)) }

/**
 * toCompletable discards the inner Single's result, so only its success or error matters before
 * the original value is emitted.
 */
fun <T> Single<T>.flatMapSingleThenValue(operation: (T) -> Single<*>): Single<T> =
    this.flatMap { value -> operation(value).toCompletable().andThen(Single.just(value)) }

/**
 * Emits once both Singles have succeeded; an error from either one fails the result.
 */
fun <FirstOutput, SecondOutput> zipToPair(
    firstSingle: Single<FirstOutput>,
    secondSingle: Single<SecondOutput>,
): Single<Pair<FirstOutput, SecondOutput>> = Single.zip(
    firstSingle,
    secondSingle,
    BiFunction { first, second -> Pair(first, second) },
)

/**
 * A Pair is emitted on every emission of either Observable, using the other's latest value; if one
 * never emits, nothing is emitted.
 */
fun <FirstOutput, SecondOutput> combineLatestToPair(
    firstSingle: Observable<FirstOutput>,
    secondSingle: Observable<SecondOutput>,
): Observable<Pair<FirstOutput, SecondOutput>> = Observable.combineLatest(
    firstSingle,
    secondSingle,
    BiFunction { first, second -> Pair(first, second) },
)

/**
 * Works like combineLatestToPair for three streams, putting the latest values into
 * CombineTripleResult in argument order.
 */
fun <FirstOutput, SecondOutput, ThirdOutput> combineLatestToTriple(
    firstSingle: Observable<FirstOutput>,
    secondSingle: Observable<SecondOutput>,
    thirdSingle: Observable<ThirdOutput>,
): Observable<CombineTripleResult<FirstOutput, SecondOutput, ThirdOutput>> =
    Observable.combineLatest(
        firstSingle,
        secondSingle,
        thirdSingle,
        { first, second, third ->
            CombineTripleResult(
                first,
                second,
                third,
            )
        },
    )

/**
 * A value becomes Some and an empty Maybe becomes None, so the Single fails only when the Maybe
 * errors.
 */
fun <T> Maybe<T>.toOptionSingle(): Single<Optional<T>> {
    return map<Optional<T>> { Some(it) }.toSingle(None)
}

/**
 * A None makes map throw, which ends the stream with IllegalArgumentException; each Some yields
 * its inner value.
 */
fun <T> Observable<Optional<T>>.unwrapOptionObservable(): Observable<T> {
    return map { option ->
        if (option is None) {
            throw IllegalArgumentException("Expected Option.Some")
        } else {
            (option as Some<T>).value
        }
    }
}

/**
 * Reuses the Observable unwrapping; firstOrError turns the single item back into a Single, so None
 * fails it.
 */
fun <T> Single<Optional<T>>.unwrapOptionSingle(): Single<T> {
    return toObservable().unwrapOptionObservable()
        .firstOrError()
}

/**
 * Items before an error pass straight through; the error itself arrives only after the delay, e.g.
 * 500 ms later with TimeUnit.MILLISECONDS.
 */
fun <T> Observable<T>.errorAfterDelay(delay: Long, timeUnit: TimeUnit): Observable<T> {
    return this.onErrorResumeNext(
        Function<Throwable, ObservableSource<T>> { error ->
            Completable.timer(delay, timeUnit)
                .andThen(Single.error<T>(error))
                .toObservable()
        },
    )
}

/**
 * Pairs both values with the to infix once both succeed; an error from either fails the result.
 */
fun <T, U> Single<T>.zipWithSingle(singleSource: SingleSource<U>): Single<Pair<T, U>> {
    return zipWith(singleSource) { first, second -> first to second }
}

/**
 * isRendering is checked as each item arrives, so items emitted while a render is running are
 * dropped, not held back.
 */
fun <T> Observable<T>.filterNotRendering(renderable: FilterContract<*>): Observable<T> {
    return filter { !renderable.isRendering() }
}

/** [flatMapCompletableThenValue] under the name its callers use. */
fun <T> Single<T>.andThenCompletable(operation: (T) -> Completable): Single<T> =
    flatMapCompletableThenValue(operation)

/** [flatMapSingleThenValue] under the name its callers use. */
fun <T> Single<T>.andThenSingle(operation: (T) -> Single<*>): Single<T> = flatMapSingleThenValue(operation)

/** The value passes on once the Completable made from it completes. */
fun <T> Single<T>.mapObservable(operation: (T) -> Completable): Single<T> = flatMapCompletableThenValue(operation)

/** [errorAfterDelay] under the name its callers use. */
fun <T> Observable<T>.onErrorFallbackWithDelay(delay: Long, timeUnit: TimeUnit): Observable<T> =
    errorAfterDelay(delay, timeUnit)

/** Each emission of either stream paired with the latest of the other, once both have emitted. */
fun <T, U> Observable<T>.zipObservablesToPair(other: Observable<U>): Observable<Pair<T, U>> =
    combineLatestToPair(this, other)

/** [filterNotRendering] under the name the controllers chain: events a render of [renderable] causes are dropped. */
fun <T> Observable<T>.bindTo(renderable: FilterContract<*>): Observable<T> = filterNotRendering(renderable)
