/*
 * Lets the presenter hand the cart item's image URL to the screen.
 */
package com.zalvovik.screen.cartremovalconfirmation.presenter

import com.zalvovik.screen.core.view.BaseView

interface CartRemovalConfirmationView : BaseView {
    fun showImage(imageUrl: String)
}
