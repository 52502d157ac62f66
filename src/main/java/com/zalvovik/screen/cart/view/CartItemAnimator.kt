package com.zalvovik.screen.cart.view

import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.RecyclerView
import com.zalvovik.screen.core.cartitem.CartItemViewHolder

class CartItemAnimator : DefaultItemAnimator() {

    /**
     * Only non-cart holders reach the default path; cart holders go to k and report no pending
     * animation.
     */
    override fun b(holder: RecyclerView.ViewHolder?): Boolean {
        return if (holder !is CartItemViewHolder) {
            super.b(holder)
        } else {
            k(holder)
            false
        }
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        // A change involving any non-cart holder is not animated: both holders are finished at
        // once, and false means nothing is pending.
        if (oldHolder !is CartItemViewHolder || newHolder !is CartItemViewHolder) {
            a(oldHolder, true)
            a(newHolder, true)
            return false
        }
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        if (oldHolder !is CartItemViewHolder || newHolder !is CartItemViewHolder) {
            a(oldHolder, true)
            a(newHolder, true)
            return false
        }
        return super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)
    }

    /**
     * The inverse of b: here only cart holders get the default handling.
     */
    override fun a(holder: RecyclerView.ViewHolder?): Boolean {
        return if (holder is CartItemViewHolder) {
            super.a(holder)
        } else {
            i(holder)
            false
        }
    }
}
