/*
 * Represents a value that may be absent: Some wraps it and compares by value, while None is one
 * shared instance for the empty case.
 */
package com.zalvovik.domain

sealed class Optional<out T> {

    class Some<out T>(val value: T) : Optional<T>() {
        override fun equals(other: Any?): Boolean {
            // Some instances are equal when their values are equal, whatever their type
            // parameters.
            return this === other || other is Some<*> && value == other.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Some(value=$value)"
        }
    }

    object None : Optional<Nothing>()

    fun get(): T? {
        return when (this) {
            is Some -> this.value
            is None -> null
        }
    }
}
