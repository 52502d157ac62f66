/*
 * Builds points wishlist dependencies around one controller; provideDataSource wraps it in a
 * PointsDataSourceImpl typed as PointsWishlistView.
 */
package com.zalvovik.screen.wishlist.points.di

import com.zalvovik.screen.wishlist.points.view.PointsWishlistController
import com.zalvovik.screen.wishlist.points.wishlist.PointsDataSourceImpl
import com.zalvovik.screen.wishlist.points.wishlist.PointsWishlistView

class PointsWishlistModule(private val controller: PointsWishlistController) {

    fun provideDataSource(): PointsWishlistView {
        return PointsDataSourceImpl(controller)
    }

}
