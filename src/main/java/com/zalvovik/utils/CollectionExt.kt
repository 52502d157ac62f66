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

/** findFirstOfType in the form its callers use: CollectionExt.findFirstOfType(collection, klass). */
object CollectionExt {
    fun <T : Any, U> findFirstOfType(collection: Collection<U>, klass: KClass<T>) = collection.findFirstOfType(klass)
}
