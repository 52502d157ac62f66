/*
 * Shows a payment security badge. On creation it inflates its layout, binds views, and reads two
 * style attributes that choose the label image and whether the hints and divider stay visible.
 * Without a style image, the label follows the device language: German, French, or else English.
 * Callers later pass either a country name or an int flag to setPaymentBadges, which turns each
 * payment icon on or off by its own bit.
 */
package com.zalvovik.screen.widget.trust.securepayment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.zalvovik.R
import com.zalvovik.domain.getTaxTier
import com.zalvovik.screen.core.view.ViewUtils

import java.util.Locale

class SecurePaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {


    init {
        View.inflate(context, R.layout.view_secure_payment_item, this)
        ButterKnife.bind(this)
        // When no attributes are passed, no image is set here and the hints are left as the layout
        // inflates them.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.SecurePaymentView, 0, 0)

            try {
                // -1 means the style did not set the image.
                val image = typedArray.getResourceId(R.styleable.SecurePaymentView_spImage, -1)

                if (image != -1) {
                    setImage(image)
                } else {
                    //use default images if not overwritten by style
                    setImage(when {
                        (Locale.getDefault().language == Locale.GERMAN.language) -> R.drawable.security_label_de
                        (Locale.getDefault().language == Locale.FRENCH.language) -> R.drawable.security_label_fr
                        else -> R.drawable.security_label_en
                    })
                }

                // A missing attribute defaults to true, so hints stay visible.
                val showHintText = typedArray.getBoolean(R.styleable.SecurePaymentView_spShowHints, true)
                if (!showHintText) {
                    ViewUtils.hide(findViewById<LinearLayout>(R.id.securePaymentHints))
                    ViewUtils.hide(findViewById<View>(R.id.divider))
                }
            } finally {
                // Recycling in finally returns the TypedArray even when a read throws.
                typedArray.recycle()
            }
        }

    }


    private fun setImage(resId: Int) {
        // Replaces whatever drawable the layout or an earlier call set on the label.
        findViewById<ImageView>(R.id.ivSecuredBy).setImageResource(resId)

    }


    fun setPaymentBadges(countryName:String) {
        // The country name is converted by getTaxTier, and that result is used as the flag, so
        // which badges a country gets depends on that function.
        setPaymentBadges(getTaxTier(countryName))
    }

    /**
     * Each icon is tested against its own bit and shown or hidden, so every call sets all eight;
     * for example, 0x0022 shows Visa and PayPal and hides the other six.
     */
    fun setPaymentBadges(paymentOptionsFlag: Int) {

        ViewUtils.setVisible(findViewById<ImageView>(R.id.ivVisa), (paymentOptionsFlag and 0x0020) != 0)
        ViewUtils.setVisible(findViewById<ImageView>(R.id.ivMastercard), (paymentOptionsFlag and 0x0010) != 0)
        ViewUtils.setVisible(findViewById<ImageView>(R.id.ivPaypal), (paymentOptionsFlag and 0x0002) != 0)
        ViewUtils.setVisible(findViewById<ImageView>(R.id.ivAmex), (paymentOptionsFlag and 0x0040) != 0)
        ViewUtils.setVisible(findViewById<ImageView>(R.id.ivRechnung), (paymentOptionsFlag and 0x0004) != 0)
        ViewUtils.setVisible(findViewById<ImageView>(R.id.ivCarteBleue), (paymentOptionsFlag and 0x0080) != 0)
        ViewUtils.setVisible(findViewById<ImageView>(R.id.ivSofort), (paymentOptionsFlag and 0x0200) != 0)
        ViewUtils.setVisible(findViewById<ImageView>(R.id.ivLastschrift), (paymentOptionsFlag and 0x0800) != 0)
    }


}
