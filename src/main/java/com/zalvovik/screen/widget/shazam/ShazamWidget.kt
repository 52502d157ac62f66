/*
 * Wraps a shazam button with a dimming shadow, a title, a skip label and a pinned-state shadow,
 * and forwards the button's callbacks to public listeners. The public hide, expand, pinToBottom
 * and setLoading methods each set the button state, fade the background views in or out, toggle
 * the pinned shadow and enable or disable click forwarding. A pinToBottom request that arrives
 * during an expand animation is only recorded. It runs later, from the expand, collapse or
 * animation-end callbacks, through handleDelayedPinToBottomIfNecessary.
 */
package com.zalvovik.screen.widget.shazam

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zalvovik.R
import kotlin.math.max

class ShazamWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Move percentage up to which the skip label stays fully transparent; above it, the label
         * fades in over the last 20 points.
         */
        private const val SKIP_COMPLETELY_HIDDEN_PERCENT = 80
    }

    private val vShadow: View
    private val vShadowPinned: View
    private val tvShazamTitle: TextView
    private val shazamButton: ShazamButton
    private val tvShazamSkip: TextView

    var onShazamClick: (() -> Unit)? = null
    var onShazamCollapse: (() -> Unit)? = null
    var onShazamExpand: (() -> Unit)? = null
    var onSkipClick: (() -> Unit)? = null

    /**
     * Set when pinToBottom is called mid-animation, and cleared by
     * handleDelayedPinToBottomIfNecessary once the pin has run.
     */
    private var isPinToBottomDelayed = false
    /**
     * True from the expand animation start until that animation ends or the button collapses.
     */
    private var isAnimatingShazam = false

    init {
        View.inflate(context, R.layout.view_shazam, this)
        vShadow = findViewById(R.id.vShadow)
        vShadowPinned = findViewById(R.id.vShadowPinned)
        tvShazamTitle = findViewById(R.id.tvShazamTitle)
        shazamButton = findViewById(R.id.shazamButton)
        tvShazamSkip = findViewById(R.id.tvShazamSkip)

        shazamButton.onExpand = {
            onShazamExpand?.invoke()
            handleDelayedPinToBottomIfNecessary()
        }

        shazamButton.onClick = { onShazamClick?.invoke() }

        // The animating flag is cleared first, so a pending pin is not deferred again.
        shazamButton.onCollapse = {
            isAnimatingShazam = false
            onShazamCollapse?.invoke()
            handleDelayedPinToBottomIfNecessary()
        }

        shazamButton.onExpandAnimationStart = {
            isAnimatingShazam = true
        }

        // A cancelled animation only clears the flag, so a pending pin waits for the next expand
        // or collapse callback.
        shazamButton.onExpandAnimationEnd = { cancelled ->
            isAnimatingShazam = false
            if (!cancelled) {
                handleDelayedPinToBottomIfNecessary()
            }
        }

        // Example: percentage 90 gives 90 - 80 = 10, and 10 / 20 = alpha 0.5; percentage 80 or
        // less gives 0.
        shazamButton.onMoveProgress = { percentage ->
            val alphaPercentage = max(0, percentage - SKIP_COMPLETELY_HIDDEN_PERCENT)
            tvShazamSkip.alpha = alphaPercentage / 20f
        }
    }

    fun hide() {
        shazamButton.hide()
        hideBackground()
        hidePinnedShadow()
        // Replaces the expand and click handlers with no-ops, so neither callback reaches
        // listeners until enableClicks runs again.
        disableClicks()
    }

    fun expand() {
        shazamButton.expand()
        showBackground()
        hidePinnedShadow()
        enableClicks()
    }

    fun pinToBottom() {
        // While animating, the request is only recorded here and does not change any view.
        if (isAnimatingShazam) {
            isPinToBottomDelayed = true
            return
        }
        shazamButton.pinToBottom()
        hideBackground()
        showPinnedShadow()
        enableClicks()
    }

    /**
     * Reaches the same end state as expand, but calls the button's expand after the background is
     * shown.
     */
    fun setLoading() {
        showBackground()
        hidePinnedShadow()
        shazamButton.expand()
        enableClicks()
    }

    private fun disableClicks() {
        shazamButton.onExpand = { }
        shazamButton.onClick = { }
    }

    /**
     * Rebuilds the same handlers that init installs, because disableClicks overwrote them.
     */
    private fun enableClicks() {
        shazamButton.onExpand = {
            onShazamExpand?.invoke()
            handleDelayedPinToBottomIfNecessary()
        }
        shazamButton.onClick = { onShazamClick?.invoke() }
    }

    private fun showPinnedShadow() {
        vShadowPinned.animate().alpha(1f).setDuration(300).start()
    }

    private fun hidePinnedShadow() {
        vShadowPinned.animate().alpha(0f).setDuration(300).start()
    }

    private fun showBackground() {
        tvShazamTitle.animate().alpha(1f).translationY(0f).setDuration(300).start()

        tvShazamSkip.isClickable = true
        // The listener is reattached each time the background is shown; hideBackground only turns
        // clickability off.
        tvShazamSkip.setOnClickListener { onSkipClick?.invoke() }
        tvShazamSkip.animate().alpha(1f).translationY(0f).setDuration(300).start()

        // Keeps the dim layer clickable while shown, so it takes the touches meant for views
        // beneath it.
        vShadow.isClickable = true
        vShadow.animate().alpha(.7f).setDuration(300).start()
    }

    private fun hideBackground() {
        tvShazamTitle.animate().alpha(0f).translationY(200f).setDuration(300).start()

        tvShazamSkip.isClickable = false
        // The skip label fades out in 150 ms, faster than the other views.
        tvShazamSkip.animate().alpha(0f).translationY(50f).setDuration(150).start()

        vShadow.isClickable = false
        vShadow.animate().alpha(0f).setDuration(300).start()
    }

    private fun handleDelayedPinToBottomIfNecessary() {
        if (isAnimatingShazam) {
            return
        }
        // pinToBottom passes its own check here because isAnimatingShazam is already false; the
        // flag is cleared afterwards whether or not a pin ran.
        if (isPinToBottomDelayed) {
            pinToBottom()
        }
        isPinToBottomDelayed = false
    }
}
