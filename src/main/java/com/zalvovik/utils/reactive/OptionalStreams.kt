package com.zalvovik.utils.reactive

import com.zalvovik.domain.Optional
import io.reactivex.Observable

/**
 * Drops the empty values and passes the present ones on, unwrapped.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<Optional<T>>.filterSome(): Observable<T> =
    filter { it is Optional.Some }.map { (it as Optional.Some<T>).value }
