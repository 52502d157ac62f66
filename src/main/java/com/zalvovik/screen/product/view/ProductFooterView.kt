/*
 * A product-page footer that shows money prices, a point price, a VAT note and a cart badge, and
 * forwards buy, go-to-cart and instant-payment clicks to caller lambdas. It inflates one of two
 * layouts into itself, and ButterKnife binds the widgets each time. Adding an item slides an "item
 * added" sheet up from below and, in the normal layout, a ValueAnimator enlarges the go-to-cart
 * button and badge. Switching to the instant layout rebuilds every child view, so callers should
 * set texts and listeners after that switch.
 */
package com.zalvovik.screen.product.view

import android.animation.ValueAnimator
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import timber.log.Timber
import com.zalvovik.R
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.product.clicks.PurchaseState
import com.zalvovik.screen.product.view.footer.AddToCartButton
import com.zalvovik.screen.widget.button.LoadableButton
import com.zalvovik.utils.AppUtils
import kotlin.math.roundToInt

class ProductFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.btnAddToCart)
    lateinit var btnAddToCart: AddToCartButton

    @BindView(R.id.layout)
    lateinit var layout: ConstraintLayout

    @BindView(R.id.btnGoToCart)
    lateinit var btnGoToCart: ImageButton

    /**
     * Only present in the instant payment layout, otherwise null.
     */
    @JvmField
    @BindView(R.id.btnInstantPayment)
    var btnInstantPayment: LoadableButton? = null

    @BindView(R.id.vItemAddedLayout)
    lateinit var vItemAddedLayout: ViewGroup

    @BindView(R.id.tvCartCountBadge)
    lateinit var tvCartCountBadge: TextView

    @BindView(R.id.tvOldPrice)
    lateinit var tvOldPrice: TextView

    @BindView(R.id.tvPrice)
    lateinit var tvPrice: TextView

    @BindView(R.id.vGrayBackground)
    lateinit var vGrayBackground: View

    @JvmField
    @BindView(R.id.tvPointPrice)
    var tvPointPrice: TextView? = null

    @BindView(R.id.tvVatExcluded)
    lateinit var tvVatExcluded: View

    /**
     * Base sizes for the animator, read from resources on first use and converted to Float, so the
     * multiplier can be applied before rounding.
     */
    private val goToCartButtonSizeInitialPx: Float by lazy(
        context.resources.getDimensionPixelSize(R.dimen.button_product_go_to_cart_size)::toFloat
    )

    private val badgeInitialSizePx: Float by lazy(
        context.resources.getDimensionPixelSize(R.dimen.product_button_add_to_cart_badge_size)::toFloat
    )
    private val badgeInitialMarginLeftPx: Float by lazy(
        context.resources.getDimensionPixelSize(R.dimen.product_button_go_to_cart_badge_margin)::toFloat
    )
    private val successfulAddedLayoutHeightPx: Float by lazy(
        context.resources.getDimensionPixelSize(R.dimen.successful_added_to_cart_sheet_height)::toFloat
    )

    /**
     * Becomes true once the instant layout is in place; after that, the show and hide methods skip
     * the grow animation.
     */
    private var hasOneClickLayout = false

    private lateinit var animator: ValueAnimator

    /**
     * These two flags are cached so setHasOneClickLayout can restore these two visibilities after
     * re-inflating; no other widget state is carried over.
     */
    private var addToCartVisible = false
    private var vatExcludedVisible = false

    init {
        inflate(context, R.layout.view_product_footer, this)
        ButterKnife.bind(this)

        ViewUtils.setStrikeThrough(tvOldPrice)

        // Only animatedFraction is used, not the 0..100 int value. The multiplier runs from 1 to
        // about 1.68. For example, at fraction 0.5 it is 1.34, so a 48 px button becomes
        // round(64.32) = 64 px.
        animator = ValueAnimator.ofInt(0, 100)
            .apply { duration = 100 }.apply {
                addUpdateListener {
                    val multiplier = (it.animatedFraction * 0.67999995f + 1).toDouble()
                    Timber.d("Multiplier: $multiplier")

                    val goToCartSize = (goToCartButtonSizeInitialPx * multiplier).roundToInt()
                    val badgeMarginLeft = (badgeInitialMarginLeftPx * multiplier).roundToInt()
                    val badgeSize = (badgeInitialSizePx * multiplier).roundToInt()

                    //copy the current constraints
                    val newLayout = ConstraintSet()
                    // The listener clones the live constraints before editing, so applyTo changes
                    // only the badge and button sizes. All other constraints in the layout stay as
                    // they are.
                    newLayout.clone(layout)

                    //set tvCartCountBadge layout (1 = left anchor)
                    newLayout.setMargin(R.id.tvCartCountBadge, 1, badgeMarginLeft)
                    newLayout.constrainWidth(R.id.tvCartCountBadge, badgeSize)
                    newLayout.constrainHeight(R.id.tvCartCountBadge, badgeSize)

                    //set btnGoToCart params
                    newLayout.constrainWidth(R.id.btnGoToCart, goToCartSize)
                    newLayout.constrainHeight(R.id.btnGoToCart, goToCartSize)

                    //apply layout
                    newLayout.applyTo(layout)
                }
            }
    }

    fun setOldPrice(price: LocalPriceItem?, userLanguageCode: String) {
        // A null price or a value of zero or less hides the old price.
        val isPriceVisible = price != null && price.value > 0

        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        if (isPriceVisible) {
            // bottom (4) of the old price to the top (3) of the price
            constraintSet.connect(
                R.id.tvOldPrice, 4,
                R.id.tvPrice, 3
            )
        } else {
            // The hidden old price no longer anchors its bottom (4) to tvPrice.
            constraintSet.clear(R.id.tvOldPrice, 4)
        }

        constraintSet.applyTo(layout)

        ViewUtils.setVisible(tvOldPrice, isPriceVisible)
        // The text is set even when the view is hidden, for example for a zero price. It is null
        // only when the price is null.
        tvOldPrice.text = price?.let { AppUtils.formatLocalPrice(it, userLanguageCode) }
    }

    fun setAddToCartVisible(visible: Boolean) {
        ViewUtils.setVisible(btnAddToCart, visible)
        addToCartVisible = visible
    }

    fun setVatExcludedVisible(visible: Boolean) {
        ViewUtils.setVisible(tvVatExcluded, visible)
        vatExcludedVisible = visible
    }

    fun setPrice(item: LocalPriceItem?, userLanguageCode: String) {
        // A null item hides tvPrice and blanks its text.
        ViewUtils.setVisible(tvPrice, item != null)
        val formattedValue = item?.let { AppUtils.formatLocalPrice(it, userLanguageCode) } ?: ""
        tvPrice.text = formattedValue
    }

    fun setOnBuyButtonClickListener(listener: () -> Unit) {
        btnAddToCart.setOnClickListener { listener() }
    }

    fun setOnInstantPaymentClickListener(listener: () -> Unit) {
        btnInstantPayment?.setOnClickListener { listener() }
    }

    fun setOnGoToCartButtonClickListener(listener: () -> Unit) {
        btnGoToCart.setOnClickListener { listener() }
    }

    fun hidePrices() {
        // The point price becomes visible in place of the money prices, but only in layouts that
        // contain it.
        tvPointPrice?.let { ViewUtils.setVisible(it) }
        ViewUtils.hide(tvOldPrice)
        ViewUtils.hide(tvPrice)
    }

    fun setAddToCartState(state: PurchaseState) {
        // NotEnoughPoints shows the button disabled, Active shows it normal, and Loading shows its
        // loading state.
        when (state) {
            PurchaseState.NotEnoughPoints -> btnAddToCart.showDisabled()
            PurchaseState.Active -> btnAddToCart.showNormal()
            PurchaseState.Loading -> btnAddToCart.showLoading()
        }
    }

    fun setInstantPaymentLoading(loading: Boolean) {
        btnInstantPayment?.isLoading = loading
    }

    fun setPointPrice(points: Int) {
        val pointsString = points.toString()
        // The plural form is chosen by points, and points also fills the format argument.
        val incompleteText = resources.getQuantityString(R.plurals.points_format, points, points)
        val text = SpannableString(incompleteText)
        // The 14 dip span (true means dip) covers everything after the first pointsString.length
        // characters. If the text begins with the number, as in 250 → span from index 3, the
        // number keeps the view's own size.
        text.setSpan(AbsoluteSizeSpan(14, true), pointsString.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPointPrice?.text = text
    }

    fun showItemAddedLayout() {
        // The grow animation runs only in the normal layout.
        if (!hasOneClickLayout) {
            animator.start()
        }

        // The sheet is placed its own height below, then slides over 100 ms to translationY 0.
        vItemAddedLayout.y = successfulAddedLayoutHeightPx
        vItemAddedLayout.visibility = View.VISIBLE
        vItemAddedLayout.animate()
            .setDuration(100)
            .translationY(0f)
            .start()
    }

    fun setCartCountBadge(count: Int) {
        // A count of zero or less hides the badge, but its text is still updated.
        ViewUtils.setVisible(tvCartCountBadge, count > 0)
        tvCartCountBadge.text = count.toString()
    }

    /**
     * Swaps in the instant payment layout.
     * A call with false is ignored.
     */
    fun setHasOneClickLayout(hasOneClick: Boolean) {
        if (hasOneClick) {
            // Every child is replaced and rebound, so all bound fields point to the new views.
            // Listeners and texts set before this call stay on the removed views.
            removeAllViews()
            inflate(context, R.layout.view_product_footer_instant, this)
            ButterKnife.bind(this)
            hasOneClickLayout = true

            // Set the strike through again for the new layout
            ViewUtils.setStrikeThrough(tvOldPrice)

            // Keep the visible state between layouts
            ViewUtils.setVisible(btnAddToCart, addToCartVisible)
            // The strike-through and the two cached visibilities are re-applied to the new views.
            ViewUtils.setVisible(tvVatExcluded, vatExcludedVisible)
        }
    }

    fun hideItemAddedLayout() {
        // This return keeps a second call from replaying the slide-out or reversing the animator
        // again.
        if (vItemAddedLayout.visibility == View.GONE) {
            return
        }

        vItemAddedLayout.animate()
            .setDuration(100)
            .translationY(successfulAddedLayoutHeightPx)
            .withEndAction { vItemAddedLayout.visibility = View.GONE }
            .start()
        if (!hasOneClickLayout) {
            // In the normal layout, reversing the animator runs the multiplier back to 1,
            // restoring the base sizes.
            animator.reverse()
        }
    }

}
