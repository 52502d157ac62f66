/*
 * Shows one order as a card: product photo, name, quantity, order and expiration dates, total,
 * price, shipping, status, props and an action button. Construction inflates the layout into this
 * ConstraintLayout and binds the child fields, and callers then push values in through the
 * setters. Each setter touches only its own views, so they can be called in any order. Price and
 * props also act as loading states, with their progress views shown while the value is blank or
 * null.
 */
package com.zalvovik.screen.orderdetails.view

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.utils.setImageUri
import com.zalvovik.utils.setResponsiveImageUrl
import org.joda.time.DateTime
import org.joda.time.ReadableInstant

/**
 * JvmOverloads generates the one-, two- and three-argument constructors used by layout inflation
 * and by code.
 */
class OrderDetailsOrderView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    @BindView(R.id.ivProductPhoto)
    protected lateinit var ivProductPhoto: SimpleDraweeView
    @BindView(R.id.tvProductName)
    protected lateinit var tvProductName: TextView
    @BindView(R.id.tvProductQuantity)
    protected lateinit var tvProductQuantity: TextView
    @BindView(R.id.tvOrderDate)
    protected lateinit var tvOrderDate: TextView
    @BindView(R.id.tvExpirationDate)
    protected lateinit var tvExpirationDate: TextView
    @BindView(R.id.tvTotalValue)
    protected lateinit var tvTotalValue: TextView
    @BindView(R.id.tvShippingTitle)
    protected lateinit var tvShippingTitle: TextView
    @BindView(R.id.tvShippingPrice)
    protected lateinit var tvShippingValue: TextView
    @BindView(R.id.tvPrice)
    protected lateinit var tvPriceValue: TextView
    @BindView(R.id.pbPrice)
    protected lateinit var pbPrice: View
    @BindView(R.id.tvOrderStatus)
    protected lateinit var tvOrderStatus: TextView
    @BindView(R.id.tvProps)
    protected lateinit var tvProps: TextView
    @BindView(R.id.pbProps)
    protected lateinit var pbProps: View
    @BindView(R.id.tvConfirm)
    protected lateinit var tvConfirm: TextView

    init {
        // Inflation must come before bind, because ButterKnife looks the ids up among the children
        // inflated here.
        inflate(context, R.layout.view_order_details_order, this)
        ButterKnife.bind(this)
    }

    fun setOrderDate(date: DateTime, @StringRes formatRes: Int? = null) {
        // Only day and month are printed, zero-padded and dot-separated, with the year dropped.
        val formattedDate = org.joda.time.format.DateTimeFormat.forPattern("dd.MM").print(date as ReadableInstant)
        // A given formatRes must take one format argument, the formatted day and month; without
        // one, the order_date string is used.
        val dateString: CharSequence = if (formatRes != null) {
            resources.getString(formatRes, formattedDate) ?: resources.getString(R.string.order_date, formattedDate)
        } else {
            resources.getString(R.string.order_date, formattedDate)
        }
        tvOrderDate.text = dateString
    }

    fun setExpirationDate(date: DateTime, @StringRes formatRes: Int?) {
        val formattedDate = org.joda.time.format.DateTimeFormat.forPattern("dd.MM").print(date as ReadableInstant)
        // With no formatRes the text is cleared, and the view is still made visible below.
        tvExpirationDate.text = if (formatRes != null) {
            resources.getString(formatRes, formattedDate)
        } else null
        ViewUtils.setVisible(tvExpirationDate)
    }

    fun setImage(url: String) {
        ivProductPhoto.setImageUri(url)
    }

    /** One of this view's children by id, as the reservation screen looks up the status text. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun setImageByTemplate(urlTemplate: ImageUrlTemplateItem) {
        ivProductPhoto.setResponsiveImageUrl(urlTemplate)
    }

    fun setProductName(productName: String) {
        tvProductName.text = productName
    }

    fun setQuantity(quantity: Int) {
        tvProductQuantity.text = quantity.toString()
    }

    fun setTotalPrice(totalPrice: String) {
        tvTotalValue.text = totalPrice
    }

    fun setPrice(price: String) {
        with(price) {
            // A blank price such as "" or "  " makes pbPrice visible, while "120" hides it; the
            // text is set either way, so a blank value clears the old price.
            ViewUtils.setVisible(pbPrice, isBlank())
            tvPriceValue.text = this
        }
    }

    fun setShippingPrice(shippingPrice: String) {
        tvShippingValue.text = shippingPrice
    }

    fun setStatus(status: String) {
        tvOrderStatus.text = status
    }

    fun setProps(props: String?) {
        // A null props value shows pbProps, while an empty string counts as loaded and hides it.
        ViewUtils.setVisible(pbProps, props == null)
        tvProps.text = props
    }

    fun setButtonText(text: String) {
        tvConfirm.text = text
    }

    fun setButtonVisibility(visible: Boolean) {
        // Only the button's visibility changes, so its text, background and listener stay in place
        // while it is hidden.
        ViewUtils.setVisible(tvConfirm, visible)
    }

    fun setButtonOnClickListener(listener: OnClickListener) {
        tvConfirm.setOnClickListener(listener)
    }

    /**
     * Setting a background resource can replace the view's padding with the drawable's own, so top
     * and bottom padding are saved first and put back afterwards, while left and right become
     * zero.
     */
    fun setButtonBackground(@DrawableRes resId: Int) {
        val paddingTop = tvConfirm.paddingTop
        val paddingBottom = tvConfirm.paddingBottom

        tvConfirm.setBackgroundResource(resId)

        // reset paddings
        tvConfirm.setPadding(0, paddingTop, 0, paddingBottom)
    }

    /**
     * Title and value are toggled together, so the shipping label never shows without its price.
     */
    fun setShippingPriceVisibility(visible: Boolean) {
        ViewUtils.setVisible(tvShippingTitle, visible)
        ViewUtils.setVisible(tvShippingValue, visible)
    }
}
