/*
 * Buyer-protection block with trust symbols and an underlined "more" link, and a ripple background
 * over the whole block. Child views are looked up after inflation. setOnBuyerProtectionClick makes
 * both the block and the link run the same action. setTrustLevel passes the level on to the
 * trust-symbols view.
 */
package com.zalvovik.screen.product.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.underline
import com.zalvovik.screen.product.view.delivery.ProductTrustView
import com.zalvovik.utils.setRippleBackground

class ProductBuyerProtectionBlockView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val trustSymbolsView: ProductTrustView
    private val buyerProtectionMoreView: TextView

    init {
        View.inflate(context, R.layout.view_product_buyer_protection_block, this)

        // Must come after inflate, since these child views only exist once the layout is added.
        buyerProtectionMoreView = findViewById(R.id.tvBuyerProtectionMore)
        trustSymbolsView = findViewById(R.id.vTrustSymbols)

        buyerProtectionMoreView.underline()

        this.setRippleBackground()
    }

    fun setOnBuyerProtectionClick(action: () -> Unit) {
        // Both the whole block and the link get a listener that runs the same action.
        setOnClickListener(BuyerProtectionClickListener(action))
        buyerProtectionMoreView.setOnClickListener(BuyerProtectionClickListenerAlt(action))
    }

    fun setTrustLevel(trustLevel: Int) {
        trustSymbolsView.setPaymentImagesVisibility(trustLevel)
    }
}
