/*
 * Full-size overlay that places its children in a bottom-aligned content frame above a
 * semi-transparent shadow layer. It starts invisible with the content pushed down by its own
 * height. Once the view is measured, show and hide animate the shadow's alpha and the content's
 * vertical offset over 500 ms. Taps on the shadow go to onShadowClick, and other taps are consumed
 * so they reach neither the views behind the overlay nor the shadow under the content.
 */
package com.zalvovik.screen.core.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.utils.presentation.view.whenMeasured

/**
 * Реализация контейнера для показа инфо в BottomSheet.
 */
class BottomSheetContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contentFrame: FrameLayout = FrameLayout(context)

    private val shadowView = View(context).apply {
        setBackgroundResource(R.color.black_alpha_40)
    }

    var onShadowClick: (() -> Unit)? = null
        set(value) {
            field = value
            // A listener is installed even for a null value, so the shadow stays clickable and
            // only the invoked action is optional.
            shadowView.setOnClickListener { value?.invoke() }
        }

    init {
        val contentParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        contentParams.gravity = Gravity.BOTTOM
        // super.addView bypasses the override below. Both views go in at index 0, so the shadow
        // ends up first and draws under the content frame.
        super.addView(contentFrame, 0, contentParams)
        super.addView(shadowView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        if (!isInEditMode) {
            visibility = View.INVISIBLE
            shadowView.alpha = 0f
            whenMeasured {
                // Pushing the content down by its measured height, for example 300 px, hides it
                // below the bottom edge until show animates it back to 0.
                contentFrame.translationY = contentFrame.measuredHeight.toFloat()
            }
        }

        setOnClickListener {}
        contentFrame.setOnClickListener {}
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        contentFrame.addView(child, index, params)
    }

    fun show() {
        whenMeasured {
            ViewUtils.setVisible(this)
            shadowView.animate()
                .alpha(1f)
                .setDuration(500)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
            contentFrame.animate()
                .translationY(0f)
                .setDuration(500)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
    }

    fun hide() {
        whenMeasured {
            // The shadow fades out and the content slides down, then the container becomes
            // invisible so it no longer consumes taps.
            ViewUtils.setVisible(this)
            shadowView.animate()
                .alpha(0f)
                .setDuration(500)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
            contentFrame.animate()
                .translationY(contentFrame.measuredHeight.toFloat())
                .setDuration(500)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction { visibility = View.INVISIBLE }
                .start()
        }
    }

}
