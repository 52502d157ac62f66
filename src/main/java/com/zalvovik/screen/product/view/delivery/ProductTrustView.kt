/*
 * Shows which payment logos appear on the product screen, picking from an Int of bit flags.
 * setPaymentImagesVisibility decides on one combined image or a row of single logos, and it can
 * only be called after init has inflated and bound the views.
 */
package com.zalvovik.screen.product.view.delivery

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils

class ProductTrustView @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.vgPaymentImages)
    lateinit var vgPaymentImages: LinearLayout

    @BindView(R.id.ivKlarnaPaymentImages)
    lateinit var ivKlarnaPaymentImages: ImageView

    @BindView(R.id.ivPaypal)
    lateinit var ivPaypal: ImageView

    @BindView(R.id.ivVisa)
    lateinit var ivVisa: ImageView

    @BindView(R.id.ivMastercard)
    lateinit var ivMastercard: ImageView

    @BindView(R.id.ivAmex)
    lateinit var ivAmex: ImageView

    @BindView(R.id.ivCarteBleue)
    lateinit var ivCarteBleue: ImageView

    init {
        inflate(context, R.layout.view_product_trust, this)
        ButterKnife.bind(this)
    }

    /**
     * Example: 0x32 and 0xa36 gives 0x32, not 0xa36, so isKlarna is false; PayPal (0x2),
     * Mastercard (0x10) and Visa (0x20) are shown, while Amex and Carte Bleue are hidden.
     */
    fun setPaymentImagesVisibility(paymentFlags: Int) {
        // The Klarna image replaces the single payment images when all of these bits are set
        val isKlarna = (paymentFlags and 0xa36) == 0xa36
        // The row of single logos and the combined image are always shown one at a time, never
        // both.
        ViewUtils.setVisible(vgPaymentImages, !isKlarna)
        ViewUtils.setVisible(ivKlarnaPaymentImages, isKlarna)
        // Each logo also checks !isKlarna, so when the combined image is visible every single logo
        // is hidden as well, not only its parent row.
        ViewUtils.setVisible(
            ivPaypal,
            !isKlarna && (paymentFlags and 0x2) != 0
        )
        ViewUtils.setVisible(
            ivVisa,
            !isKlarna && (paymentFlags and 0x20) != 0
        )
        ViewUtils.setVisible(
            ivMastercard,
            !isKlarna && (paymentFlags and 0x10) != 0
        )
        ViewUtils.setVisible(
            ivAmex,
            !isKlarna && (paymentFlags and 0x40) != 0
        )
        ViewUtils.setVisible(
            ivCarteBleue,
            !isKlarna && (paymentFlags and 0x80) != 0
        )
    }
}
