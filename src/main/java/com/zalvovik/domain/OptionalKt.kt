package com.zalvovik.domain

/** The wrapped value, or null for None. */
val <T> Optional<T>.value: T? get() = get()

fun <T> T?.toOptional(): Optional<T> {
    return if (this == null) Optional.None else Optional.Some(this)
}

inline fun <T, U> Optional<T>.map(transformation: (T) -> U): Optional<U> {
    // A transformation that returns null yields None rather than Some(null).
    return this.get()?.let { transformation(it) }.toOptional()
}
