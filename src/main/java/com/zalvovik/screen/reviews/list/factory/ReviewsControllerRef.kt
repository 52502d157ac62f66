package com.zalvovik.screen.reviews.list.factory

import com.zalvovik.screen.reviews.list.view.ReviewsView
import com.zalvovik.screen.reviews.list.view.controller.ReviewsController

/**
 * Pairs a controller with an entity id. getController throws ClassCastException if the controller
 * is not a ReviewsView.
 */
class ReviewsControllerRef(private val controller: ReviewsController,
                           val entityId: String
) {
    // the controller also acts as the reviews view
    fun getController() = controller as ReviewsView
}
