/*
 * RecyclerView adapter that renders category tiles and publishes taps as a stream of Category
 * items. Selection state is a sparse map from adapter position to true. When selection mode is on,
 * a tap toggles that position and redraws its row; otherwise the tapped item is emitted. Replacing
 * the items clears the selection, since stored positions refer to the previous list.
 */
package com.zalvovik.screen.catalog.view

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.utils.setImageUri
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    // region Attributes

    private val categoryClicks: PublishSubject<Category> = PublishSubject.create<Category>()

    private var items: List<Category> = emptyList()

    /**
     * Holds only selected positions, because deselecting deletes the key rather than storing
     * false.
     */
    private val selectedPositions = SparseBooleanArray()
    private var selectionMode = false

    // endregion

    val isSelectionMode: Boolean
        get() = selectionMode

    private fun toggleSelection(position: Int) {
        // Example: toggling position 2 when it is unselected stores 2, and rebinding paints its
        // title brandYellow; toggling again deletes 2, and the title goes back to transparent.
        if (selectedPositions.get(position, false)) {
            selectedPositions.delete(position)
        } else {
            selectedPositions.put(position, true)
        }

        notifyItemChanged(position)
    }

    private fun clearSelection() {
        // Positions are copied before clearing so that each formerly selected row can still be
        // redrawn.
        val selection = getSelectedPositions()
        selectedPositions.clear()

        for (position in selection) {
            notifyItemChanged(position)
        }
    }

    private fun getSelectedPositions(): List<Int> {
        val selectedPositions = ArrayList<Int>(this.selectedPositions.size())

        (0 until this.selectedPositions.size())
                .filter { this.selectedPositions.valueAt(it) }
                .mapTo(selectedPositions) { this.selectedPositions.keyAt(it) }

        return selectedPositions
    }

    fun isSelected(position: Int): Boolean {
        return getSelectedPositions().contains(position)
    }

    // region RecyclerView.Adapter
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // Uses the holder's current adapter position instead of the position argument, and skips
        // binding when it is NO_POSITION (-1) or past the end of items.
        val adapterPosition = holder.adapterPosition
        if (adapterPosition > -1 && adapterPosition < items.size) {
            holder.bind(adapterPosition)

            if (holder.itemView != null) {
                // The listener captures the position from this bind, so a tap reports the item at
                // that index until the row is bound again.
                holder.itemView.setOnClickListener {
                    if (isSelectionMode) {
                        toggleSelection(adapterPosition)
                    } else {
                        categoryClicks.onNext(items[adapterPosition])
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val itemListing = inflater.inflate(R.layout.item_catalog_tile, parent, false)
        return CategoryViewHolder(itemListing)
    }

    // endregion

    // region Category events

    fun observeCategoryClicks(): Observable<Category> {
        // hide() exposes the subject only as an Observable, so callers cannot push clicks; as a
        // PublishSubject it delivers only taps made after subscribing.
        return categoryClicks.hide()
    }

    // endregion

    fun setItems(items: List<Category>) {
        this.items = items

        this.clearSelection()
        notifyDataSetChanged()
    }

    // region Inner classes
    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // region Attributes

        private val selectedColor = ContextCompat.getColor(itemView.context, R.color.brandYellow)

        private val defaultColor = ContextCompat.getColor(itemView.context, R.color.transparent)

        private val logoView = itemView.findViewById<SimpleDraweeView>(R.id.ivCategoryImage)

        private val titleView = itemView.findViewById<TextView>(R.id.tvCategoryName)

        // endregion

        fun bind(position: Int) {
            items[position].also {
                titleView.text = it.title
                titleView.setBackgroundColor(if (isSelected(position)) selectedColor else defaultColor)
                logoView.setImageUri(it.logoUrl)
            }
        }
    }
    // endregion
}
