/*
 * Binds size items to text views, marking which items are available and which one is selected, and
 * publishes selection changes. Each emission is a pair: tap-driven changes are flagged true, while
 * setItems and setSelectedItem emit false. getSelectedItemObservable keeps only the true ones, so
 * subscribers hear only user taps.
 */
package com.zalvovik.screen.widget.sizepicker

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.domain.Optional
import com.zalvovik.domain.Optional.None
import com.zalvovik.domain.Optional.Some
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SizePickerAdapter : RecyclerView.Adapter<SizePickerAdapter.SizeViewHolder>() {

    private var items: List<SizeItem> = listOf()
    /**
     * Availability is checked with contains, so items match by equal value, not by identity.
     */
    private var availableItems: List<SizeItem> = listOf()
    private var selectedItem: Optional<SizeItem> = None
    /**
     * The Boolean marks whether the change came from a user tap.
     */
    private val selectedItemSubject: PublishSubject<Pair<Boolean, Optional<SizeItem>>> = PublishSubject.create()

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        val item = items[position]
        val model = item
        val isAvailable = availableItems.contains(item)
        val isSelected = selectedItem.get() == item

        holder.bind(model, isSelected, isAvailable)

        holder.itemView.setOnClickListener {
            // A tap toggles the selection: tapping the selected item clears it, and tapping
            // another item selects that one.
            selectedItem = if (selectedItem.get() == item) {
                None
            } else {
                Some(item)
            }
            selectedItemSubject.onNext(true to selectedItem)

            // The whole list is rebound because the previously selected row must also lose its
            // selected state.
            notifyDataSetChanged()
        }
    }

    fun getSelectedItemObservable(): Observable<Optional<SizeItem>> {
        return selectedItemSubject.hide()
                .filter { it.first }
                .map { it.second }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_textpicker, parent, false)
                .let(::SizeViewHolder)
    }

    fun setItems(items: List<SizeItem>, availableItems: List<SizeItem>) {
        this.items = items
        this.availableItems = availableItems
        // A single item is selected automatically; otherwise the previous selection is kept, even
        // if it is not in the new list.
        if (items.size == 1) {
            selectedItem = Some(items[0])
        }
        // This emission is flagged false, so the observable's filter drops it.
        selectedItemSubject.onNext(false to selectedItem)
        notifyDataSetChanged()
    }

    fun setSelectedItem(item: Optional<SizeItem>) {
        selectedItem = item
        notifyDataSetChanged()
        selectedItemSubject.onNext(false to selectedItem)
    }

    class SizeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The inflated item layout's root must itself be a TextView, or this cast throws.
         */
        private val sizeItem: TextView = itemView as TextView

        fun bind(model: SizeItem, isSelected: Boolean, isAvailable: Boolean) {
            sizeItem.apply {
                this.isEnabled = isAvailable
                this.isSelected = isSelected
                text = model.value
            }
        }
    }
}
