/*
 * A horizontal product-card toolbar that blends from a see-through overlay into a solid bar as
 * setStateChangeProgress moves from 0 to 1. The constructor inflates the layout, binds the child
 * views with ButterKnife and then applies progress 0, so every later call works on bound views.
 * Each progress update fades the background, tints the icons through HSV interpolation and fades
 * in the product photo and name. The wishlist icon follows inFavorites, and callers attach plain
 * lambdas as click handlers.
 */
package com.zalvovik.screen.product.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.utils.setImageUri

class ProductCardToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.ivNavigationButton)
    lateinit var ivNavigationButton: ImageButton
    @BindView(R.id.ibShare)
    lateinit var ibShare: ImageButton
    @BindView(R.id.ibGoToCart)
    lateinit var ibGoToCart: ImageButton
    @BindView(R.id.flCart)
    lateinit var flCart: View
    @BindView(R.id.ibWishlist)
    lateinit var ibWishlist: ImageButton
    @BindView(R.id.pbWishlistLoading)
    lateinit var pbWishlistLoading: ProgressBar
    @BindView(R.id.ivProductPhoto)
    lateinit var ivProductPhoto: SimpleDraweeView
    @BindView(R.id.tvProductName)
    lateinit var tvProductName: TextView
    @BindView(R.id.tvCartCountBadge)
    lateinit var tvCartCountBadge: TextView

    /**
     * Loaded on first use, so the resource is read only once the wishlist icon is first drawn or
     * tinted; a missing drawable throws instead of leaving the button empty.
     */
    private val wishlistButtonAddedDrawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.ic_wishlist_added_44dp
        ) ?: throw Resources.NotFoundException()
    }
    private val wishlistButtonNotAddedDrawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.ic_wishlist_not_added_44dp
        ) ?: throw Resources.NotFoundException()
    }

    /**
     * Setting this swaps the wishlist drawable at once, so callers need no separate refresh call.
     */
    var inFavorites = false
        set(value) {
            field = value
            updateWishlistIcon()
        }

    init {
        inflate(context, R.layout.product_card_toolbar, this)
        orientation = HORIZONTAL
        ButterKnife.bind(this)
        // Mutating gives this button its own drawable state, so the tints applied in tintIcons do
        // not leak into other views using the same resource.
        ivNavigationButton.drawable.mutate()
        // Runs after ButterKnife.bind because it touches the lateinit views, which would throw if
        // read before binding.
        setStateChangeProgress(0f)
    }

    fun bindProduct(imageUrl: String, productName: String) {
        tvProductName.text = productName
        ivProductPhoto.setImageUri(imageUrl)
    }

    fun setCartItemCount(count: Int) {
        // Zero or a negative count hides the badge, but the text is still updated.
        ViewUtils.setVisible(tvCartCountBadge, count > 0)
        tvCartCountBadge.text = count.toString()
    }

    fun setCartIconVisibility(visible: Boolean) {
        ViewUtils.setVisible(flCart, visible)
    }

    private fun setInfoAlpha(transition: Float) {
        ivProductPhoto.alpha = transition
        tvProductName.alpha = transition
    }

    private fun updateWishlistIcon() {
        ibWishlist.setImageDrawable(if (inFavorites) wishlistButtonAddedDrawable else wishlistButtonNotAddedDrawable)
    }

    fun setOnGoToCartClick(listener: () -> Unit) {
        ibGoToCart.setOnClickListener { listener() }
    }

    fun setButtonShareClickListener(listener: () -> Unit) {
        ibShare.setOnClickListener { listener() }
    }

    fun setWishlistClickListener(listener: () -> Unit) {
        ibWishlist.setOnClickListener { listener() }
    }

    /**
     * Shows either the button or the spinner in its place, never both.
     */
    fun setWishlistButtonLoading(inProgress: Boolean) {
        ViewUtils.setVisible(ibWishlist, !inProgress)
        ViewUtils.setVisible(pbWishlistLoading, inProgress)
    }

    private fun tintIcons(color: Int) {
        DrawableCompat.setTint(ivNavigationButton.drawable, color)
        DrawableCompat.setTint(ibShare.drawable, color)
        // Only the not-added wishlist drawable is tinted, so the added icon keeps its own colours.
        DrawableCompat.setTint(wishlistButtonNotAddedDrawable, color)
    }

    fun setNavigationOnClickListener(listener: () -> Unit) {
        ivNavigationButton.setOnClickListener { listener() }
    }

    fun setStateChangeProgress(progress: Float) {
        // Progress is expected in 0..1; for example 0.5 gives alpha 127, which also drives the
        // cart button background.
        val alpha = (255 * progress).toInt()
        ibGoToCart.background.alpha = alpha
        val (fromHsv, toHsv) = colorsToHsvPair(R.color.transparent, R.color.white)
        val (fromIconHsv, toIconHsv) = colorsToHsvPair(R.color.white, R.color.black)
        val iconColor = interpolateColor(255, FloatArray(3), fromIconHsv, toIconHsv, progress)
        val backgroundColor = interpolateColor(alpha, FloatArray(3), fromHsv, toHsv, progress)
        tintIcons(iconColor)
        setInfoAlpha(progress)
        // Below alpha 10 (progress under about 0.04) the shadow drawable replaces the plain
        // colour.
        if (alpha < 10) {
            setBackgroundResource(R.drawable.product_cart_shadow)
        } else {
            setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Fills the scratch array `to` with a linear blend of each HSV component and returns that
     * colour. For example, a component going from 0.2 to 0.8 at progress 0.25 becomes 0.35. Hue is
     * blended without wrapping, so 350 to 10 passes through 180.
     */
    private fun interpolateColor(alpha: Int, to: FloatArray, from: FloatArray, to1: FloatArray,
                                 progress: Float): Int {
        to[0] = from[0] + (to1[0] - from[0]) * progress
        to[1] = from[1] + (to1[1] - from[1]) * progress
        to[2] = from[2] + (to1[2] - from[2]) * progress
        return Color.HSVToColor(alpha, to)
    }

    private fun colorsToHsvPair(@ColorRes from: Int, @ColorRes to: Int): Pair<FloatArray, FloatArray> {
        val fromHsv = FloatArray(3)
        val toHsv = FloatArray(3)
        val res = resources
        // With no resources the colour falls back to 0, which converts to all-zero HSV.
        Color.colorToHSV(res?.getColor(from) ?: 0, fromHsv)
        Color.colorToHSV(res?.getColor(to) ?: 0, toHsv)
        return fromHsv to toHsv
    }

    companion object
}
