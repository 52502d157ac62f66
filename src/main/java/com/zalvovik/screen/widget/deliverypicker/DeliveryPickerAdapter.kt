/*
 * RecyclerView adapter that shows delivery options as selectable text chips and keeps at most one
 * selected. Selection is checked with data-class equality, so any item equal to a listed one
 * counts as selected, even if it is a different instance. A tap toggles the selection and emits
 * it, while setSelectedItem changes it without emitting.
 */
package com.zalvovik.screen.widget.deliverypicker

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvovik.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DeliveryPickerAdapter : RecyclerView.Adapter<DeliveryPickerAdapter.DeliveryViewHolder>() {

    private var items: List<DeliveryDaysItem> = emptyList()
    /**
     * EMPTY matches no chip unless the list holds a blank, zero-day item.
     */
    private var selectedItem = DeliveryDaysItem.EMPTY
    private val selectedItemSubject = PublishSubject.create<DeliveryDaysItem>()
    val selectedItemObservable: Observable<DeliveryDaysItem> get() = selectedItemSubject.hide()

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): DeliveryPickerAdapter.DeliveryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_textpicker, parent, false)
        return DeliveryViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeliveryPickerAdapter.DeliveryViewHolder, i: Int) {
        val currentItem = items[i]
        val isSelected = selectedItem == currentItem
        holder.bind(currentItem, isSelected)
        holder.itemView.setOnClickListener {
            // Tapping the selected chip again resets the selection to EMPTY, and EMPTY is emitted
            // too. Otherwise the tapped item becomes the selection.
            selectedItem = if (selectedItem == currentItem) DeliveryDaysItem.EMPTY else currentItem
            selectedItemSubject.onNext(selectedItem)
            // Rebinds every row so the previously selected chip also loses its highlight.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<DeliveryDaysItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setSelectedItem(item: DeliveryDaysItem) {
        selectedItem = item
        notifyDataSetChanged()
    }

    class DeliveryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Relies on the root of item_textpicker being a TextView. The cast throws otherwise.
         */
        private var deliveryDaysItemView = itemView as TextView

        fun bind(model: DeliveryDaysItem, selected: Boolean) {
            deliveryDaysItemView.isSelected = selected
            deliveryDaysItemView.text = model.name
        }
    }
}
