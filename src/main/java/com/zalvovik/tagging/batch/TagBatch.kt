/*
 * Defines a batch of typed user tags that callers fill by key and send together through flush.
 */
package com.zalvovik.tagging.batch

import java.util.Date

interface TagBatch {
    fun putInt(key: String, value: Int)
    fun putString(key: String, value: String)
    fun putDate(key: String, value: Date)
    fun putBoolean(key: String, value: Boolean)
    fun flush()
}
