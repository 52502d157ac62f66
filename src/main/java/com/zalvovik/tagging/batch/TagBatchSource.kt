/*
 * Hands out the tag batches that reporters fill and then flush.
 */
package com.zalvovik.tagging.batch

interface TagBatchSource {
    fun beginBatch(): TagBatch
}
