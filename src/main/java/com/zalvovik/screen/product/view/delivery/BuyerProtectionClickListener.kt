/*
 * Adapts a no-argument lambda into a View.OnClickListener, ignoring which view was clicked.
 */
package com.zalvovik.screen.product.view.delivery

import android.view.View

internal class BuyerProtectionClickListener     constructor(private val listener: () -> Unit) :
    View.OnClickListener {

    override fun onClick(view: View) {
        listener()
    }
}
