/*
 * Models a category tree read from JSON keys value, label and children, and finds a node by id
 * with a depth-first search.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class CategoryNode(
        @SerializedName("value") val id: String = "",
        @SerializedName("label") val title: String = "",
        @SerializedName("count") val count: Int = 0,
        @SerializedName("children") val children: List<CategoryNode> = emptyList()
) {
    /**
     * Searches pre-order, this node first and then each child subtree in list order; with
     * duplicate ids the first one reached wins. For root A with children B (holding C) and D, a
     * search for D visits A, B, C, then D.
     */
    fun findById(categoryId: String): CategoryNode {
        if (id == categoryId) return this
        children.forEach {
            try {
                // A subtree with no match throws, and the catch swallows that so the search goes
                // on to the next child.
                return it.findById(categoryId)
            } catch (e: NoCategoryInTreeException) {
            }
        }
        // Reached when neither this node nor any descendant matches, so a childless node throws at
        // once.
        throw NoCategoryInTreeException()
    }

    class NoCategoryInTreeException : Exception()
}
