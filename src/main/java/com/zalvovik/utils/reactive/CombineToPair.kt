package com.zalvovik.utils.reactive

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * The latest values of both streams as a pair, once each has emitted.
 */
fun <A : Any, B : Any> combineToPair(first: Observable<A>, second: Observable<B>): Observable<Pair<A, B>> =
    Observable.combineLatest(first, second, BiFunction { a: A, b: B -> Pair(a, b) })
