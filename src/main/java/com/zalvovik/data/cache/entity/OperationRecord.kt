/*
 * Immutable record pairing an operation name with a code, status and count.
 */
package com.zalvovik.data.cache.entity

class OperationRecord(
    val operation: String,
    val code: Int,
    val status: String,
    val count: Int
)
