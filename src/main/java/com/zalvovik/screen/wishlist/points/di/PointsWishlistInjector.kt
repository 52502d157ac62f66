/*
 * Declares injection of dependencies into a PointsWishlistController.
 */
package com.zalvovik.screen.wishlist.points.di

import com.zalvovik.screen.wishlist.points.view.PointsWishlistController

interface PointsWishlistInjector {

    fun inject(controller: PointsWishlistController)

}
