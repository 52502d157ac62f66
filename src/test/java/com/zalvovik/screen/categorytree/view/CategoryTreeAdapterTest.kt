/*
 * Checks that CategoryTreeAdapter, given one category with one child, returns equal ids when asked
 * twice for group position 1 and for child 0 of that group.
 */
package com.zalvovik.screen.categorytree.view

import com.zalvovik.data.cloud.api.model.CategoryNode
import org.junit.Assert.assertEquals
import org.junit.Test

class CategoryTreeAdapterTest {

    @Test
    fun aCategoryKeepsItsGroupAndChildIdAcrossCalls() {
        val adapter = CategoryTreeAdapter()
        adapter.setCategories(listOf(CategoryNode(id = "women", children = listOf(CategoryNode(id = "dresses")))))

        assertEquals(adapter.getGroupId(1), adapter.getGroupId(1))
        assertEquals(adapter.getChildId(1, 0), adapter.getChildId(1, 0))
    }
}
