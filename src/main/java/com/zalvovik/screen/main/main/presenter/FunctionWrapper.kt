package com.zalvovik.screen.main.main.presenter

import io.reactivex.functions.Function

// Adapts a Kotlin function to RxJava's Function interface.
private class FunctionWrapper<T, R>(private val function: (T) -> R) : Function<T?, R> {
    /**
     * Unchecked cast, so a null t is passed on to function unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T & Any): R = function.invoke(t as T)
}
