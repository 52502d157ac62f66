/*
 * Looks up the balance row's points text and progress bar once, when the holder is created, so
 * every later bind reuses them.
 */
package com.zalvovik.screen.core.loyalty.balance.ui

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.zalvovik.R

class LoyaltyBalanceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val pointsAmount: TextView = itemView.findViewById(R.id.tvPointsAmount)
    val balanceProgressBar: ProgressBar = itemView.findViewById(R.id.pbBalanceProgressBar)
}
