/*
 * Records one tracking checkpoint; every field has a default, so Checkpoint() serves as the empty
 * value.
 */
package com.zalvovik.domain.model

import org.joda.time.DateTime
data class Checkpoint(
    val status: String = "",
    val message: String = "",
    val country: String? = "",
    val time: DateTime? = null,
) {
    companion object {
        // Shared default instance
        private val EMPTY = Checkpoint()

        /**
         * The property and function forms return the same shared instance.
         */
        val empty get() = EMPTY

        fun empty() = EMPTY
    }
}
