/*
 * Shows filter chips in a RecyclerView, inflating each row from item_products_chips and letting
 * ChipsViewHolder set its text. The whole list is replaced through setItems, and one optional
 * listener is told which ChipsModel's delete button was tapped.
 */
package com.zalvovik.screen.widget.filter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalvovik.R

class ChipsAdapter : RecyclerView.Adapter<ChipsViewHolder>() {

    @Suppress("PropertyName")
    interface OnChipsDeleteClickListener {
        fun onDeleteClick(item: ChipsModel)
    }

    private var onChipsDeleteClickListener: OnChipsDeleteClickListener? = null
    private var items: List<ChipsModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_products_chips, parent, false)
        return ChipsViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ChipsViewHolder, position: Int) {
        val item = items[holder.adapterPosition]

        // Color chips without a label are hidden
        val itemWidth = when (item) {
            is ChipsModel.ColorChipsModel -> if (item.color.label.isNullOrBlank()) View.GONE else View.VISIBLE
            else -> View.VISIBLE
        }
        // Visibility is set on every bind because holders are recycled; without this, a row hidden
        // for an unlabeled color would stay hidden when reused for another chip.
        holder.itemView.visibility = itemWidth

        holder.bind(item)
        // The listener field is read at click time, not bind time, so a listener set or cleared
        // later still applies to rows already shown; with none set, a tap does nothing.
        holder.btnDelete.setOnClickListener {
            onChipsDeleteClickListener?.onDeleteClick(item)
        }
    }

    fun setItems(items: List<ChipsModel>) {
        this.items = items
        // Every row is rebound because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun setOnChipsDeleteClickListener(onChipsDeleteClickListener: OnChipsDeleteClickListener?) {
        this.onChipsDeleteClickListener = onChipsDeleteClickListener
    }
}
