package com.zalvovik.utils

import kotlin.reflect.KClass

/**
 * Returns the first element that is an instance of klass, or null when none is or the collection
 * is empty.
 */
fun <T : Any, U> Collection<U>.findFirstOfType(
    klass: KClass<T>
) =
    filterIsInstance(klass.java)
        .firstOrNull()
