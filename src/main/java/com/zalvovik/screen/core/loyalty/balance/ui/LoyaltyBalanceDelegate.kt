/*
 * Renders LoyaltyBalanceUiModel items in a RecyclerView through BaseAdapterDelegate. canHandleItem
 * claims the item, and onCreateViewHolder inflates item_loyalty_balance into a
 * LoyaltyBalanceViewHolder. bindBalance then copies the points text and both visibility flags onto
 * that holder's views.
 */
package com.zalvovik.screen.core.loyalty.balance.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceUiModel
import com.zalvovik.screen.core.view.setVisible

class LoyaltyBalanceDelegate : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun canHandleItem(item: Any) = item is LoyaltyBalanceUiModel

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder =
            inflateViewHolder(context, parent)

    /**
     * Both casts assume the adapter pairs this delegate only with items accepted by canHandleItem
     * and holders it created; anything else throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        bindBalance(holder as LoyaltyBalanceViewHolder, item as LoyaltyBalanceUiModel, context)
    }

    fun inflateViewHolder(context: Context, parent: ViewGroup): LoyaltyBalanceViewHolder {
        // attachToRoot is false, so parent only supplies layout params and the RecyclerView
        // attaches the view itself.
        val viewHolder = LayoutInflater.from(context).inflate(R.layout.item_loyalty_balance, parent, false)
        return LoyaltyBalanceViewHolder(viewHolder)
    }

    fun bindBalance(holder: LoyaltyBalanceViewHolder, item: LoyaltyBalanceUiModel, context: Context) {
        holder.pointsAmount.text = item.availablePoints
        holder.pointsAmount.setVisible(item.isAvailablePointsVisible)
        holder.balanceProgressBar.setVisible(item.isBalanceProgressBarVisible)
    }
}
