/*
 * Wraps top-level nodes under a synthetic root and looks up categories by id, throwing when none
 * matches.
 */
package com.zalvovik.domain.model.category

import com.zalvovik.data.cloud.api.model.CategoryNode

class CategoryTree(rootNodes: List<CategoryNode>) {
    private val root: CategoryNode = CategoryNode("", "", rootNodes.size, rootNodes)

    val isEmpty: Boolean
        get() = root.children.isEmpty()

    fun findCategory(categoryId: String): CategoryNode {
        val node = root.findById(categoryId)
        // An empty id, as on the synthetic root, means not found.
        if (node.id != "") {
            return node
        } else {
            throw CategoryNode.NoCategoryInTreeException()
        }
    }

    companion object
}
