/*
 * Reports a cloud load failure; the throwable becomes the state's error.
 */
package com.zalvovik.screen.core.cache

data class ErrorWhileLoadingFromCloudMsg(
    val throwable: Throwable,
    private val ns: String
) : CacheMsg(ns)
