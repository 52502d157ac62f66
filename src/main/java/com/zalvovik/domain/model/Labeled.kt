package com.zalvovik.domain.model

/**
 * Every subclass must supply a non-null title and subtitle.
 */
sealed class Labeled {
    abstract val title: String
    abstract val subtitle: String
}
