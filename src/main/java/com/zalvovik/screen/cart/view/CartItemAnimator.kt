/*
 * Sets cart list item animations by holder type. Additions animate only for holders that are not
 * CartItemViewHolder. Removals animate only for CartItemViewHolder, and changes only when both old
 * and new holders are CartItemViewHolder. Each skipped case dispatches the matching finished event
 * at once and returns false, so RecyclerView ends the item with nothing pending.
 */
package com.zalvovik.screen.cart.view

import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.RecyclerView
import com.zalvovik.screen.core.cartitem.CartItemViewHolder

class CartItemAnimator : DefaultItemAnimator() {

    /**
     * Only non-cart holders reach the default path; cart holders go to dispatchAddFinished and report no pending
     * animation.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        return if (holder !is CartItemViewHolder) {
            super.animateAdd(holder)
        } else {
            dispatchAddFinished(holder)
            false
        }
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        if (oldHolder !is CartItemViewHolder || newHolder !is CartItemViewHolder) {
            // The old side is flagged true and the new side false, so RecyclerView finishes both
            // the outgoing and the incoming view.
            dispatchChangeFinished(oldHolder, true)
            dispatchChangeFinished(newHolder, false)
            return false
        }
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
    }

    /**
     * This positional overload has the same guard, so a call that reaches it directly is filtered
     * the same way.
     */
    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // A null holder also fails the type check, so it takes the finish-at-once path.
        if (oldHolder !is CartItemViewHolder || newHolder !is CartItemViewHolder) {
            dispatchChangeFinished(oldHolder, true)
            dispatchChangeFinished(newHolder, false)
            return false
        }
        return super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)
    }

    /**
     * The inverse of animateAdd: here only cart holders get the default handling.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        return if (holder is CartItemViewHolder) {
            super.animateRemove(holder)
        } else {
            dispatchRemoveFinished(holder)
            false
        }
    }
}
