/*
 * Declares a single callback that receives a ListingController to act on.
 */
package com.zalvovik.screen.listing.di

import com.zalvovik.screen.listing.view.ListingController

interface ListingHandler {

    fun handle(controller: ListingController)
}
