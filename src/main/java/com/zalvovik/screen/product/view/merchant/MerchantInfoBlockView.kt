/*
 * Shows a merchant summary card. After inflating and binding its children, setModel stores a
 * MerchantModel and fills in the name, a one-letter initial used as a logo, a pluralized product
 * count, a rating and two badge flags. The click handler shares the stored model and reads it at
 * click time, so the listener may be registered before or after the model is set.
 */
package com.zalvovik.screen.product.view.merchant

import android.content.Context
import android.graphics.Typeface
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.screen.core.view.setVisible

class MerchantInfoBlockView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleArr: Int = 0) : ConstraintLayout(context, attrs, defStyleArr) {
    @BindView(R.id.tvBlockTitle)
    lateinit var tvBlockTitle: TextView
    @BindView(R.id.merchantLogo)
    lateinit var merchantLogo: TextView
    @BindView(R.id.tvName)
    lateinit var tvName: TextView
    @BindView(R.id.tvProductCount)
    lateinit var tvProductCount: TextView
    @BindView(R.id.tvCertifiedByFm)
    lateinit var tvCertifiedByFm: TextView
    @BindView(R.id.tvBestSeller)
    lateinit var tvBestSeller: TextView
    @BindView(R.id.ratingBar)
    lateinit var ratingBar: RatingBar
    private var model: MerchantModel? = null

    init {
        View.inflate(context, R.layout.view_merchant_info_block, this)
        ButterKnife.bind(this)
    }

    fun setModel(value: MerchantModel?) {
        // A null value clears the stored model, so clicks stop reporting an id, but the views keep
        // the previously bound text.
        model = value
        model?.let { bindModel(it) }
    }

    private fun bindModel(model: MerchantModel) {
        with(model) {
            tvName.text = this.name
            // Takes the first character in upper case, so a name "acme" shows "A"; a null or empty
            // name shows an empty string.
            merchantLogo.text = if (this.name.isNullOrEmpty()) "" else this.name[0].uppercaseChar().toString()
            // The count is passed twice: once to choose the plural form and once to fill the
            // number placeholder.
            tvProductCount.text = resources
                .getQuantityString(R.plurals.merchant_product_count,
                                   this.productCount,
                                   this.productCount)

            // set rating
            ratingBar.rating = if (this.ratesCount == 0) 4.5f else this.normalizedRating

            tvBestSeller.setVisible(this.isBestSeller)
            tvCertifiedByFm.setVisible(this.isCertifiedByFm)
        }
    }

    fun setOnMerchantClickListener(listener: (String) -> Unit) {
        setOnClickListener {
            // The model is read when the click happens, and if no model is set the click is
            // ignored.
            model?.let { model ->
                listener(model.id.value)
            }
        }
    }

    /**
     * Recolors the title gray and resets its typeface to the default, replacing whatever the
     * layout set.
     */
    fun applyTitleStyle() {
        tvBlockTitle.setTextColor(ContextCompat.getColor(context,
                                                         R.color.checkout_header_gray))
        tvBlockTitle.typeface = Typeface.DEFAULT
    }

    companion object
}
