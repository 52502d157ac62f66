/*
 * Callback through which a ReviewsController is passed to an implementer.
 */
package com.zalvovik.screen.reviews.list.factory

import com.zalvovik.screen.reviews.list.view.controller.ReviewsController

interface ControllerListener2 {
    fun attachController(controller: ReviewsController)
}
