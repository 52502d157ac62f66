/*
 * Shows a horizontal strip made of one text label followed by a variable number of badge images.
 * The constructor inflates the label and applies any optional XML attributes: text size,
 * background, alpha, text, colours and image height. bind() first resizes the image list to the
 * number of badges and takes the label text from the first badge. It then loads icons into the
 * images in order, skipping public-sales-count badges. badgeViews mirrors the image children added
 * to the layout, so the two must be changed together.
 */
package com.zalvovik.screen.widget

import android.content.Context
import android.graphics.PorterDuff
import android.support.annotation.ColorInt
import android.support.annotation.Px
import android.support.annotation.StringRes
import android.support.v4.graphics.drawable.DrawableCompat
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.domain.model.BadgeModel
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.utils.getColorOrNull
import com.zalvovik.utils.getDimensionOrNull
import com.zalvovik.utils.getFloatOrNull
import com.zalvovik.utils.getResourceIdOrNull
import com.zalvovik.utils.setImageUri
import kotlin.math.roundToInt

class BadgeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val badgeText: TextView
    /**
     * Holds only the image children created by ensureHasImagesOfQuantity, in the same order they
     * were added to the layout.
     */
    private val badgeViews = mutableListOf<SimpleDraweeView>()
    @Px private val badgeImageHeight: Int

    companion object {
        /**
         * Scales a 0..1 alpha to the 0..255 range used by Drawable.alpha.
         */
        private const val MAX_ALPHA_SIZE = 255
    }

    init {
        inflate(context, R.layout.view_badge, this)
        badgeText = findViewById(R.id.badgeText)
        //read xml attrs
        badgeImageHeight = if (attrs != null) {
            // badgeImageHeight stays 0 when no attrs are passed or the height attribute is absent.
            context.theme.obtainStyledAttributes(attrs, R.styleable.BadgeView, 0, 0)
                    .run {
                        getDimensionOrNull(R.styleable.BadgeView_bvTextSize)?.let {
                            badgeText.setTextSize(COMPLEX_UNIT_PX, it)
                        }
                        // The background resource is applied before alpha and colour, because both
                        // of those change the current background and do nothing while it is null.
                        getResourceIdOrNull(R.styleable.BadgeView_bvBackground)?.let {
                            setBackgroundResource(it)
                        }
                        getFloatOrNull(R.styleable.BadgeView_bvBackgroundAlpha)?.let {
                            setBackgroundAlpha(it)
                        }
                        getString(R.styleable.BadgeView_bvText)?.let {
                            setText(it)
                        }
                        getColorOrNull(R.styleable.BadgeView_bvBackgroundColor)?.let {
                            setBackgroundColor(it)
                        }
                        getColorOrNull(R.styleable.BadgeView_bvTextColor)?.let {
                            setTextColor(it)
                        }
                        // The height is read before recycle(), since the TypedArray must not be
                        // used once recycled.
                        val imageHeight = getDimensionOrNull(R.styleable.BadgeView_bvImageHeight)?.roundToInt() ?: 0
                        recycle()
                        imageHeight
                    }
        } else {
            0
        }
        orientation = LinearLayout.HORIZONTAL
    }

    fun setText(text: String) {
        // A blank or whitespace-only string hides the label instead of showing an empty one.
        badgeText.setVisible(text.isNotBlank())
        badgeText.text = text
    }

    fun setText(@StringRes textRes: Int) {
        // Unlike the String overload, this one always makes the label visible.
        badgeText.setVisible()
        badgeText.setText(textRes)
    }

    fun setTextColor(@ColorInt color: Int) {
        badgeText.setTextColor(color)
    }


    private fun setBackgroundAlpha(alpha: Float) {
        // Values outside 0..1 are ignored. For example, 0.5 gives (0.5 * 255).toInt() = 127.
        if (alpha !in 0f..1f) return
        background?.let {
            it.alpha = (alpha * MAX_ALPHA_SIZE).toInt()
            background = it
        }
    }

    /**
     * Overrides View.setBackgroundColor so that it tints the existing background drawable rather
     * than replacing it. SRC_IN keeps the drawable's shape, and mutate() keeps the tint from
     * spreading to other users of the same drawable. With no background, nothing changes.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        background?.let {
            it.mutate()?.let {
                DrawableCompat.setTint(it, color)
                DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    fun bind(badges: List<BadgeModel>) {
        // The image count follows every badge, including the ones filtered out below.
        ensureHasImagesOfQuantity(badges.size)
        // An empty list leaves the current label text unchanged.
        badges.firstOrNull()?.let {
            setText(it.getLocalizedTitle())
        }
        // zip stops at the shorter list. With three badges, one of them a public sales count, only
        // the first two images get an icon.
        badges.filter { !it.isPublicSalesCount() }
                .zip(badgeViews) { b, i -> b to i }
                .forEach {
                    val badgeUrl = it.first.getIcon()
                    it.second.setImageUri(badgeUrl)
                }
    }

    /**
     * Grows or shrinks the image children to exactly size. For example, five images and size 2
     * removes the last three; one image and size 3 inflates two more.
     */
    private fun ensureHasImagesOfQuantity(size: Int) {
        if (badgeViews.size > size) {
            val toRemove = badgeViews.drop(size)
            toRemove.forEach { removeView(it) }
            badgeViews.removeAll(toRemove)
        } else if (badgeViews.size < size) {
            val inflater = LayoutInflater.from(context)
            repeat((size - badgeViews.size)) {
                // Inflating with attachToRoot false yields layout params from this parent without
                // adding the view, so the height can be set before addView.
                val badgeImage = inflater.inflate(R.layout.item_badge_image, this, false) as SimpleDraweeView
                badgeImage.layoutParams.height = badgeImageHeight
                badgeViews.add(badgeImage)
                addView(badgeImage)
            }
        }
    }
}
