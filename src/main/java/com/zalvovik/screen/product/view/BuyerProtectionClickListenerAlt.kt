/*
 * Adapts a no-argument lambda to View.OnClickListener, calling it on every click.
 */
package com.zalvovik.screen.product.view

import android.view.View

internal class BuyerProtectionClickListenerAlt(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }
}
