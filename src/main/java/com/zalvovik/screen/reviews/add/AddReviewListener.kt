/*
 * Declares a callback that receives an AddReviewController. It also nests an immutable argument
 * holder that carries that controller together with the basket id, product id, anonymity flag and
 * names. The getters return those values as passed in.
 */
package com.zalvovik.screen.reviews.add

import com.zalvovik.screen.reviews.add.view.AddReviewController
import com.zalvovik.screen.reviews.add.view.ReviewView2

interface AddReviewListener {
    fun attachController(controller: AddReviewController)

    /**
     * All fields are private and read only through the getters, so the values cannot change after
     * construction.
     */
    class AddReviewArgs(
            private val controller: AddReviewController,
            private val basketId: String,
            private val productId: String,
            private val anonymous: Boolean,
            private val firstName: String,
            private val lastName: String) {

        fun getBasketId(): String = basketId

        fun getProductId(): String = productId

        fun isAnonymous(): Boolean = anonymous

        fun getFirstName(): String = firstName

        fun getLastName(): String = lastName

        // Succeeds only if the controller passed in also implements ReviewView2; otherwise this
        // call throws ClassCastException.
        fun getController(): ReviewView2 = controller as ReviewView2
    }
}
