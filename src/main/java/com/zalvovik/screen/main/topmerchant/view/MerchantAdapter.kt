/*
 * Shows a list of merchant rows, with one optional extra row after them that is either a loading
 * spinner or a retry button. The caller pushes data through setMerchants and toggles the extra row
 * with spinnerShown and retryShown. The merchant count and those two flags decide the item count
 * and each position's view type.
 */
package com.zalvovik.screen.main.topmerchant.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.screen.main.topmerchant.presentation.TopMerchantViewData

class MerchantAdapter(private val onRetryClickListener: () -> Unit, private val onMerchantClickListener: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val merchants: MutableList<TopMerchantViewData> = mutableListOf()

    /**
     * Replaces the list's contents with a copy of the given items and redraws everything. Later
     * changes to the caller's list are not seen.
     */
    fun setMerchants(merchants: List<TopMerchantViewData>) {
        this.merchants.clear()
        this.merchants.addAll(merchants)
        notifyDataSetChanged()
    }

    private val indices : IntRange get() = merchants.indices

    /**
     * The extra row always sits right after the last merchant. A position of -1 never matches a
     * real position, so a hidden row is never reported.
     */
    private val spinnerPosition: Int get() = if (spinnerShown) merchants.size else -1

    private val retryPosition: Int get() = if (retryShown) merchants.size else -1

    /**
     * Flipping either flag adds or removes the extra row, so the whole list is redrawn. Setting
     * the same value again does nothing.
     */
    var retryShown = false
        set(value) {
            if(field != value) notifyDataSetChanged()
            field = value
        }

    var spinnerShown = false
        set(value) {
            if(field != value) notifyDataSetChanged()
            field = value
        }

    companion object {
        private val TYPE_TOP_MERCHANT = 2
        private val TYPE_SPINNER = 1
        private val TYPE_RETRY = 0
    }

    /* Adapter logic */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = with(LayoutInflater.from(parent.context)) {
        when(viewType) {
            TYPE_TOP_MERCHANT -> inflate(R.layout.item_top_merchant, parent, false).let { TopMerchantViewHolder(it) }
            TYPE_SPINNER -> inflate(R.layout.item_spinner, parent, false).let { SpinnerViewHolder(it) }
            TYPE_RETRY -> inflate(R.layout.item_retry, parent, false).let { RetryViewHolder(it) }
            else -> throw IllegalArgumentException("Can't create view holder for type $viewType")
        }
    }

    /**
     * Merchant positions are checked first, then the spinner, then the retry row. For example,
     * with 3 merchants and spinnerShown set, position 3 gives TYPE_SPINNER and positions 0 to 2
     * give TYPE_TOP_MERCHANT. If both flags are set, position 3 matches the spinner first.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        in indices -> TYPE_TOP_MERCHANT
        spinnerPosition -> TYPE_SPINNER
        retryPosition -> TYPE_RETRY
        else -> throw IllegalArgumentException("Unknown view type for item at position $position")
    }

    /**
     * Only one extra row is counted, even when both flags are set.
     */
    override fun getItemCount(): Int = merchants.size + (if(spinnerShown || retryShown) 1 else 0)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is TopMerchantViewHolder -> holder.bind(merchants[position], onMerchantClickListener)
            is RetryViewHolder -> holder.bind(onRetryClickListener)
            is SpinnerViewHolder -> holder.bind()
        }
    }
}
