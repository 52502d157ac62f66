/*
 * Feeds an ExpandableListView with one extra leading group followed by the top-level categories,
 * each expandable into its direct children. Group position 0 is the show-all-items row, so every
 * category lookup subtracts one from the group position, and getCategory and getChildCategory
 * throw for position 0. Row views are inflated only when the list supplies no view to reuse, and
 * ids come from stableIdProvider keyed by the category id string.
 */
package com.zalvovik.screen.categorytree.view

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.CategoryNode
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.utils.IdGenerator

class CategoryTreeAdapter: BaseExpandableListAdapter() {

    private val stableIdProvider = IdGenerator()
    private var categories: List<CategoryNode> = emptyList()

    /**
     * Replaces the whole list; notifyDataSetChanged makes the list view query counts and rows
     * again.
     */
    fun setCategories(value: List<CategoryNode>) {
        categories = value
        notifyDataSetChanged()
    }

    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        getChildCategory(groupPosition, childPosition)

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val category = getChildCategory(groupPosition, childPosition)
        // A recycled convertView is reused as is, and the title is overwritten on every bind so no
        // stale text remains.
        val actualView = convertView ?: LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_child_category,
                parent,
                false
        )
        actualView.findViewById<TextView>(R.id.tvTitle).text = category.title
        return actualView
    }

    /**
     * Group 0 has no children; otherwise the count comes from the category one position earlier,
     * e.g. group 2 reads categories[1].
     */
    override fun getChildrenCount(groupPosition: Int): Int =
    if (groupPosition == 0) 0 else categories[groupPosition - 1].children.size

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        stableIdProvider.idFor(getChildCategory(groupPosition, childPosition).id)

    override fun getGroup(groupPosition: Int): Any = if (groupPosition == 0) 0 else categories[groupPosition - 1]

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val actualView = convertView ?: LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_parent_category,
                parent,
                false
            )
        val context = actualView.context
        val tvTitle = actualView.findViewById<TextView>(R.id.tvTitle)
        val indicator = actualView.findViewById<ImageView>(R.id.indicator)
        // Both kinds of group row share one layout, so each branch sets the title, the typeface
        // and the indicator again to undo what a recycled view carried.
        if (groupPosition == 0) {
            tvTitle.text = context.getString(R.string.show_all_items)
            tvTitle.typeface = Typeface.create("sans-serif", Typeface.BOLD)
            // Hide indicator
            indicator.hide()
        } else {
            val category = getCategory(groupPosition)
            tvTitle.text = category.title
            tvTitle.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            // Rotate indicator
            indicator.rotation = if (isExpanded) 0f else 180f
            // Show/hide indicator based on having children
            indicator.setVisible(category.children.isNotEmpty())
        }
        return actualView
    }

    // The "show all items" group at position 0 uses a fixed id.
    override fun getGroupId(groupPosition: Int): Long =
        if (groupPosition == 0) -10L
        else stableIdProvider.idFor(getCategory(groupPosition).id)

    /**
     * One more than the category count; with categories [A, B] there are three groups and B sits
     * at position 2.
     */
    override fun getGroupCount(): Int = categories.size + 1

    /**
     * Position 0 throws IllegalArgumentException; positions past the last category fail in the
     * list lookup with IndexOutOfBoundsException.
     */
    fun getCategory(groupPosition: Int): CategoryNode {
        if (groupPosition == 0) throw IllegalArgumentException("No group at position 0")
        else return categories[groupPosition - 1]
    }

    fun getChildCategory(groupPosition: Int, childPosition: Int): CategoryNode {
        if (groupPosition == 0) throw IllegalArgumentException("No group at position 0")
        else return categories[groupPosition - 1].children[childPosition]
    }

    companion object
}
