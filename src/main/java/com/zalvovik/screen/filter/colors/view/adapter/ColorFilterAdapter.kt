/*
 * Lists colors in a RecyclerView and tracks which ones are selected, toggling an item on tap and
 * redrawing only that row.
 */
package com.zalvovik.screen.filter.colors.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.domain.model.Tag

class ColorFilterAdapter : RecyclerView.Adapter<ColorFilterViewHolder>() {
    private var items = emptyList<Tag>()

    var selectedItems: MutableList<Tag> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ColorFilterViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_choose_color, parent, false))

    override fun onBindViewHolder(holder: ColorFilterViewHolder, position: Int) {
        val item = items[position]
        // Computed on each bind. The tap listener toggles using this value, and notifyItemChanged
        // rebinds the row, which refreshes both the flag and the listener.
        val isSelected = selectedItems.contains(item)

        holder.bind(item, isSelected)
        holder.itemView.setOnClickListener {
            if (isSelected) {
                selectedItems.remove(item)
            } else {
                selectedItems.add(item)
            }

            notifyItemChanged(holder.adapterPosition)
        }
    }

    override fun getItemCount() = items.size

    fun updateItems(items: List<Tag>, selectedItems: List<Tag>) {
        this.items = items
        // Copies the list, so taps never change the caller's list; assigning through the setter
        // also notifies.
        this.selectedItems = selectedItems.toMutableList()
        notifyDataSetChanged()
    }
}
