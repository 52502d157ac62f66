/*
 * Holds a nullable key, label and group with a sort order.
 */
package com.zalvovik.domain.model

data class Tag(
    val key: String?,
    val label: String?,
    val group: String?,
    val sortOrder: Int,
) {
    companion object {}
    /**
     * A null label prints as an empty string rather than "null".
     */
    override fun toString(): String {
        return label.orEmpty()
    }
}
