/*
 * Holds the empty-wishlist row view and keeps no child references.
 */
package com.zalvovik.screen.core.emptywishlist.view

import android.support.v7.widget.RecyclerView
import android.view.View

class EmptyWishlistViewHolder(view: View) : RecyclerView.ViewHolder(view)
