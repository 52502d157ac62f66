/*
 * Appends the element as a new list, or returns the receiver unchanged when the element is null.
 */
package com.zalvovik.domain.catalog

fun <T> List<T>.plusNotNull(element: T?): List<T> =
    if (element != null) this + element else this
