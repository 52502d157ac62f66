package com.zalvovik.screen.wishlist.points.di

import com.zalvovik.screen.wishlist.points.view.PointsWishlistController
import com.zalvovik.screen.wishlist.points.wishlist.PointsDataSourceImpl
import com.zalvovik.screen.wishlist.points.wishlist.PointsWishlistDataSource

/**
 * The data source is built around this controller instance.
 */
class PointsWishlistModule(private val controller: PointsWishlistController) {

    fun provideDataSource(): PointsWishlistDataSource {
        return PointsDataSourceImpl(controller)
    }

}
