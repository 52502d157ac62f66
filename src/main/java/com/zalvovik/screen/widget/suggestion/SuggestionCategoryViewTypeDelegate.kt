/*
 * Renders CategorizedTextValue items as suggestions, with the text on one line and the category
 * path below it. On bind, the item's own category is dropped from its list and the rest are joined
 * into one line. That line is hidden when nothing is left, and a click hands the item to the
 * optional listener.
 */
package com.zalvovik.screen.widget.suggestion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.domain.model.CategorizedTextValue
import com.zalvovik.domain.model.SuggestionCategoryTreeItem
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.setVisible

class SuggestionCategoryViewTypeDelegate(
    private val clickListener: ((CategorizedTextValue) -> Unit)? = null
) : BaseAdapterDelegate<CategorizedTextValue, SuggestionCategoryViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup) = LayoutInflater
            .from(context)
            .inflate(R.layout.item_suggestion_category, parent, false)
            .let(::SuggestionCategoryViewHolder)

    override fun onBindViewHolder(holder: SuggestionCategoryViewHolder, item: CategorizedTextValue, context: Context) {
        holder.categoryName.text = item.value
        // the suggested category itself is left out of its tree
        val trimmedTree = item.categories.filter { it.id != item.categoryId }
        // The tree view is shown or hidden on every bind because recycled holders keep the
        // visibility set for their previous item.
        if (trimmedTree.isNotEmpty()) {
            holder.categoryTree.text = prepareCategoryTreeText(context, trimmedTree)
            holder.categoryTree.setVisible()
        } else {
            holder.categoryTree.hide()
        }
        holder.itemView.setOnClickListener { clickListener?.invoke(item) }
    }

    /**
     * For example, names Men and Shoes give the text from string_in, then a space, then "Men >
     * Shoes".
     */
    private fun prepareCategoryTreeText(context: Context, list: List<SuggestionCategoryTreeItem>): String =
            list.joinToString(
                    separator = " > ",
                    prefix = context.getString(R.string.string_in) + " ",
                    transform = { it.name }
            )

    override fun canHandleItem(item: Any): Boolean = item is CategorizedTextValue
}
