/*
 * A quantity picker for one product. The add and remove buttons change a count that starts at 1,
 * and each change redraws the count and recomputes the total as the product price amount times the
 * count, formatted with the currency key and the default locale language. setUp supplies the
 * product and currency, and until it is called no total is written. The select button reports the
 * current count through selectListener, and the close button fires closeListener. The count
 * survives state saving inside a Bundle that wraps the superclass state.
 */
package com.zalvovik.screen.widget.productcount

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.screen.product.clicks.PurchaseState
import com.zalvovik.screen.product.view.footer.AddToCartButton
import com.zalvovik.screen.widget.SquareSimpleDraweeView
import com.zalvovik.utils.AppUtils
import com.zalvovik.utils.setResponsiveImageUrl

import java.util.Locale

class ProductCountWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.ivClose) protected lateinit var ivClose: ImageView
    @BindView(R.id.tvItemCountRemove) protected lateinit var tvItemCountRemove: ImageView
    @BindView(R.id.tvItemCountValue) protected lateinit var tvItemCountValue: TextView
    @BindView(R.id.tvItemCountAdd) protected lateinit var tvItemCountAdd: ImageView
    @BindView(R.id.tvSelect) protected lateinit var tvSelect: AddToCartButton
    @BindView(R.id.tvTotal) protected lateinit var tvTotal: TextView
    @BindView(R.id.ivProductImage) protected lateinit var ivProductImage: SquareSimpleDraweeView


    /**
     * updateView disables the remove button while the count is 1.
     */
    private var count: Int = 1

    var selectListener: ((Int) -> Unit)? = null
    var closeListener: (() -> Unit)? = null
    private var currency: CurrencyItem? = null
    private var product: ProductModel? = null

    init {
        View.inflate(context, R.layout.widget_product_count, this)
        ButterKnife.bind(this)

        tvItemCountAdd.setOnClickListener {
            count++
            updateView()
        }
        tvItemCountRemove.setOnClickListener {
            count--
            updateView()
        }
        tvSelect.setOnClickListener {
            selectListener?.invoke(count)
        }
        ivClose.setOnClickListener {
            closeListener?.invoke()
        }
    }

    private fun updateView() {
        tvItemCountValue.text = count.toString()
        // For example, a count of 2 enables the button; one tap brings it to 1 and disables it.
        tvItemCountRemove.isEnabled = count != 1
        // With no currency the total text is left unchanged. With a currency but a null product or
        // price, the text is set to null. For example, an amount of 12.5 with a count of 3 passes
        // formatTwoDecimals(37.5) to formatPrice.
        currency?.let { currencyItem ->
            tvTotal.text = product?.price?.let {
                AppUtils.formatPrice(
                        price = AppUtils.formatTwoDecimals(it.getAmount() * count),
                        currencySymbol = currencyItem.key,
                        countryCode = Locale.getDefault().language)
            }
        }
    }

    fun setUp(productModel: ProductModel, currencyItem: CurrencyItem) {
        product = productModel
        currency = currencyItem
        updateView()
        // first() throws if the product has no images.
        ivProductImage.setResponsiveImageUrl(productModel.images.first())
    }

    fun setSelectButtonState(state: PurchaseState) {
        // Only Loading and Active change the button; any other state leaves it as it is.
        when (state) {
            PurchaseState.Loading -> {
                tvSelect.showLoading()
                tvSelect.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_17))
            }
            PurchaseState.Active -> {
                tvSelect.showNormal()
                tvSelect.setBackgroundColor(ContextCompat.getColor(context, R.color.brandYellow))
            }
            else -> {}
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also {
            // The superclass state is stored under STATE next to the count, so both can be
            // restored together.
            it.putParcelable(STATE, super.onSaveInstanceState())
            it.putInt(QUANTITY, count)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // If the key is absent, getInt returns 0.
            count = state.getInt(QUANTITY)
            val superState: Parcelable = state.getParcelable(STATE)
            super.onRestoreInstanceState(superState)
            // The redraw shows the restored count, but the total appears only if setUp has already
            // supplied the product and currency, since neither is saved.
            updateView()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    companion object {
        private const val QUANTITY = "quantity"
        private const val STATE = "state"
    }
}
