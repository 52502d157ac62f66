/*
 * Generic supplier interface; out T lets a Provider of a subtype serve where a supertype is
 * expected.
 */
package com.zalvovik.screen.core.provider

interface Provider<out T> {
    fun provide(): T
}
