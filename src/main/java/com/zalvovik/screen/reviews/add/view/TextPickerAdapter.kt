/*
 * Shows every ReviewTag value as a toggleable text row and tracks which tags are selected. A click
 * flips its tag in the selection set, reports the whole new set to the listener, then redraws only
 * that row so its selected look updates.
 */
package com.zalvovik.screen.reviews.add.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.screen.reviews.add.tags.ReviewTag

class TextPickerAdapter :
    RecyclerView.Adapter<TextPickerAdapter.TextPickerViewHolder>() {

    private val items = ReviewTag.values().toList()

    /**
     * Replaced by a new set on each toggle rather than changed in place, so a set already handed
     * to the listener does not change on later clicks.
     */
    private var selected: Set<ReviewTag> = setOf()

    var listener: OnSelectionChangedListener? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TextPickerViewHolder, position: Int) {
        val model = items[holder.adapterPosition]

        // The click listener is set again on every bind, so a recycled holder toggles the tag it
        // currently shows.
        holder.bind(model, selected.contains(model))
        holder.itemView.setOnClickListener {
            // toggles the clicked tag in the selection
            selected = if (selected.contains(model)) {
                selected - model
            } else {
                selected + model
            }

            listener?.onSelectionChanged(selected)
            // Rebinding this one row runs bind again with the updated selection, which flips its
            // selected state.
            notifyItemChanged(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextPickerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_textpicker, parent, false)
        return TextPickerViewHolder(view)
    }

    class TextPickerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val textView = itemView as TextView

        fun bind(model: ReviewTag, selected: Boolean) {
            val newStringId = when(model) {
                ReviewTag.DeliveryTime -> R.string.Delivery_Time
                ReviewTag.BadQuality -> R.string.Bad_Quality
                ReviewTag.WrongAmount -> R.string.Wrong_Amount
                ReviewTag.WrongColor -> R.string.Wrong_Colour
                ReviewTag.WrongItem -> R.string.Wrong_Item
                ReviewTag.WrongSize -> R.string.Wrong_Size
                ReviewTag.Other -> R.string.Other
            }

            textView.text = textView.resources.getString(newStringId)
            // Passes the tag's membership in the selection to the view's selected state.
            textView.isSelected = selected
        }
    }

    interface OnSelectionChangedListener {
        fun onSelectionChanged(selected: Set<ReviewTag>)
    }
}
