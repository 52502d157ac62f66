package com.zalvovik.utils.reactive

import com.zalvovik.domain.Optional
import io.reactivex.Observable

/**
 * Drops the empty values and passes the present ones on, unwrapped.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<Optional<T>>.filterSome(): Observable<T> =
    filter { it is Optional.Some }.map { (it as Optional.Some<T>).value }

/** [filterSome] under the names its callers use. */
fun <T> Observable<Optional<T>>.filterIsSome(): Observable<T> = filterSome()

fun <T> Observable<Optional<T>>.filterSomeValues(): Observable<T> = filterSome()

fun <T> Observable<Optional<T>>.filterPresent(): Observable<T> = filterSome()

/** [unwrapOptionObservable] under the name its callers use: None fails the stream. */
fun <T> Observable<Optional<T>>.unwrapOptionals(): Observable<T> = unwrapOptionObservable()
