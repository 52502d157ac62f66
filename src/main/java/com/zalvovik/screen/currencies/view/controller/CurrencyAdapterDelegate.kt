/*
 * Adapter delegate that draws CurrencyUiModel rows, inflating item_currency into a
 * CurrencyViewHolder and forwarding row clicks to the callback given at construction.
 */
package com.zalvovik.screen.currencies.view.controller

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate

class CurrencyAdapterDelegate(private val onCurrencyClick: (CurrencyUiModel) -> Unit) : BaseAdapterDelegate<CurrencyUiModel, CurrencyViewHolder>() {

    override fun canHandleItem(item: Any): Boolean {
        return item is CurrencyUiModel
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): CurrencyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val inflate = inflater.inflate(R.layout.item_currency, parent, false)
        return CurrencyViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, item: CurrencyUiModel, context: Context) {
        holder.bind(item)
        // The listener is set again on every bind, so a recycled row reports its current item
        // rather than the one it showed first.
        holder.itemView.setOnClickListener { onCurrencyClick(item) }
    }
}
