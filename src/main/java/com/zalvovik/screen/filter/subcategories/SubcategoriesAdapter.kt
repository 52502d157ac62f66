/*
 * Shows one level of a category tree as a list. The first row is always drawn as an "all products"
 * row and every other row as a category. Selection is kept as a set of category ids, separate from
 * the list, so it survives when the list is replaced. Tapping a category with children hands it to
 * onCategoryClickListener to open the next level. Tapping a leaf toggles its id in the set and
 * redraws that row. getSelectedCategories and getNotSelectedCategories read the set back against
 * the current list.
 */
package com.zalvovik.screen.filter.subcategories

import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.screen.core.view.ViewUtils

class SubcategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced as a whole by setCategories; index 0 is the entry drawn as the "all products" row.
     */
    private var categories: List<Category> = emptyList()
    /**
     * Ids rather than objects, so a selection still matches after a reload hands in new Category
     * instances; the set also drops duplicate ids.
     */
    private val selectedCategoryIds = mutableSetOf<String>()

    /**
     * Called only for rows whose count is above zero; leaf rows never reach it.
     */
    var onCategoryClickListener: ((Category) -> Unit)? = null

    fun setCategories(value: List<Category>) {
        categories = value
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole selection rather than merging into it.
     */
    fun setSelectedCategoryIds(selectedCategoryIds: List<String>) {
        this.selectedCategoryIds.clear()
        this.selectedCategoryIds.addAll(selectedCategoryIds)
        notifyDataSetChanged()
    }

    companion object {
        // The first row is the "all products in category" option
        private const val ALL_PRODUCTS_TYPE = 0
        private const val CATEGORY_TYPE = 1
    }

    /**
     * Both view types inflate the same layout; each holder class decides which of its views it
     * fills.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ALL_PRODUCTS_TYPE -> AllProductsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_subcategory, parent, false)
            )
            else -> CategoryViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_subcategory, parent, false)
            )
        }
    }

    /**
     * The type depends only on position, so whatever category sits at index 0 is drawn as the "all
     * products" row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ALL_PRODUCTS_TYPE
        } else {
            CATEGORY_TYPE
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The "all products" row also reads its item, so it shows as selected when that item's id
        // is in the set.
        val item = categories[position]
        val selected = isSelected(item)
        val hasChildren = item.count > 0
        // With 3 categories, only position 2 gives 2 + 1 == 3, so only the final row hides its
        // bottom border.
        val lastItem = position + 1 == categories.size
        when (holder) {
            is AllProductsViewHolder -> holder.bind(selected)
            is CategoryViewHolder -> {
                val all = listOf(item) + item.items
                // The row's own category is included, so when the row itself is selected the first
                // branch below wins.
                val selectedChildren = all.filter { isSelected(it) }
                val subTitle = when {
                  selected -> holder.itemView.context?.getString(R.string.filter_category_all) ?: ""
                  // With no separator given, joinToString uses ", ", so selected children A and C
                  // give the subtitle "A, C".
                  selectedChildren.isNotEmpty() -> selectedChildren.joinToString { it.title }
                  else -> ""
                }
                holder.bind(item, selected, lastItem, hasChildren, subTitle)
            }
        }
        // Categories with children open the next level, leaf categories toggle their selection
        holder.itemView.setOnClickListener {
            when {
                hasChildren -> onCategoryClickListener?.invoke(item)
                selected -> {
                    selectedCategoryIds.remove(item.id)
                    notifyItemChanged(position)
                }
                else -> {
                    selectedCategoryIds.add(item.id)
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Only entries in the current list are checked, so ids in the set that match no row are not
     * returned.
     */
    fun getSelectedCategories(): List<Category> {
        return categories.filter { isSelected(it) }
    }

    /**
     * Together with getSelectedCategories this splits the list into two parts; every row lands in
     * exactly one.
     */
    fun getNotSelectedCategories(): List<Category> {
        return categories.filter { !isSelected(it) }
    }

    private fun isSelected(category: Category): Boolean {
        return selectedCategoryIds.contains(category.id)
    }

    /**
     * Shows a next arrow for categories that have children. A selected leaf gets a checkbox and a
     * highlighted background, and a parent gets a subtitle line instead.
     */
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.item_text)
        private val bottomBorder: View = itemView.findViewById(R.id.item_bottom_border)
        private val nextIcon: View = itemView.findViewById(R.id.ivNext)
        private val checkbox: View = itemView.findViewById(R.id.ivCheckbox)
        private val subcategoriesView: TextView = itemView.findViewById(R.id.subcategories)
        private val childLayout: View = itemView.findViewById(R.id.item_child_layout)

        fun bind(group: Category, selected: Boolean, lastItem: Boolean, hasChildren: Boolean, subcategoryTitle: String) {
            val hasItems = group.count > 0
            titleView.text = group.title
            ViewUtils.setVisible(nextIcon, hasItems)
            // The checkbox and the highlight below follow the same rule: selected and without
            // children.
            ViewUtils.setVisible(checkbox, selected && !hasChildren)
            ViewUtils.setVisible(bottomBorder, !lastItem)
            ViewUtils.setVisible(subcategoriesView, hasChildren)
            subcategoriesView.text = subcategoryTitle
            childLayout.setBackgroundResource(
                    if (selected && !hasChildren) {
                        R.color.subcategory_selected_item_background
                    } else {
                        R.color.white
                    }
            )
        }
    }

    /**
     * Always titled with the "all products in category" string in bold; the checkbox and highlight
     * show when its item is selected.
     */
    class AllProductsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.item_text)
        private val checkbox: View = itemView.findViewById(R.id.ivCheckbox)
        private val childLayout: View = itemView.findViewById(R.id.item_child_layout)

        fun bind(selected: Boolean) {
            titleView.setText(R.string.all_products_in_category)
            // Passing the current typeface keeps the font family and only switches its style to
            // bold.
            titleView.setTypeface(titleView.typeface, Typeface.BOLD)
            ViewUtils.setVisible(checkbox, selected)
            childLayout.setBackgroundResource(
                    if (selected) {
                        R.color.subcategory_selected_item_background
                    } else {
                        R.color.white
                    }
            )
        }
    }

}
