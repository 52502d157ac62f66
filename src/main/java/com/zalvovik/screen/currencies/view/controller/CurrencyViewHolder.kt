/*
 * Binds one currency row: its name, its symbol taken from java.util.Currency, and a checkmark on a
 * white background when selected.
 */
package com.zalvovik.screen.currencies.view.controller

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalvovik.R

import java.util.Currency

class CurrencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.tvTitle)
    private val symbolView: TextView = itemView.findViewById(R.id.tvSymbol)
    private val checkboxView: ImageView = itemView.findViewById(R.id.ivCheckbox)

    fun bind(item: CurrencyUiModel) {
        titleView.text = item.currencyItem.name
        // Currency.getInstance throws IllegalArgumentException when the key is not an ISO 4217
        // code, so every key must be a valid code.
        val currency = Currency.getInstance(item.currencyItem.key)
        symbolView.text = currency.symbol

        // Both branches set visibility and background, so a recycled row never keeps the previous
        // item's look.
        if (item.selected) {
            checkboxView.visibility = View.VISIBLE
            itemView.setBackgroundColor(Color.WHITE)
        } else {
            checkboxView.visibility = View.GONE
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
