package com.zalvovik.domain.model

/**
 * Every subclass must supply a non-null title; the subtitle may be absent.
 */
sealed class Labeled {
    abstract val title: String
    abstract val subtitle: String?
}
