/*
 * Holds a listing controller plus an optional category and filter, and hands the controller out as
 * a proxied view.
 */
package com.zalvovik.screen.listing.di

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.screen.listing.effects.ListingView
import com.zalvovik.screen.listing.effects.ListingViewProxy
import com.zalvovik.screen.listing.view.ListingController

class ListingCommand(
        private val controller: ListingController,
        val category: Category?,
        val filter: FilterPayload?) {

    /**
     * The cast throws ClassCastException unless the controller also implements ListingView, and
     * each call builds a new proxy.
     */
    fun restartPaging(): ListingView = ListingViewProxy(controller as ListingView)
}
