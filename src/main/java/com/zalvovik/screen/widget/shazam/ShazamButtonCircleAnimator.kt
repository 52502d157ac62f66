/*
 * Runs staggered spring scale animations on the three border circles of a ShazamButton. Each
 * public method first cancels any running springs and queued starts, then posts the chosen
 * animation for the first circle at once and for the others 100 and 200 ms later on one shared
 * Handler. Each circle waits until it is measured, derives its scale from the button dimension
 * divided by its measured width, and runs paired X and Y springs. Those springs are kept in
 * currentAnimations so the next call can stop them.
 */
package com.zalvovik.screen.widget.shazam

import android.os.Handler
import android.support.animation.DynamicAnimation
import android.support.animation.SpringAnimation
import android.support.animation.SpringForce
import android.view.View
import com.zalvovik.R
import com.zalvovik.utils.presentation.view.whenMeasured

/**
 * Provides animation mechanisms for shazam button's three circles.
 */
class ShazamButtonCircleAnimator(view: ShazamButton) {

    companion object {
        private const val SECOND_CIRCLE_START_DELAY = 100L
        private const val THIRD_CIRCLE_START_DELAY = 200L
    }

    /**
     * Handler() binds to the looper of the constructing thread, so every circle start runs there,
     * and one removal call can drop the pending ones.
     */
    private val circleAnimationsHandler = Handler()
    private val vBorderOne = view.findViewById<View>(R.id.vBorderOne)
    private val vBorderTwo = view.findViewById<View>(R.id.vBorderTwo)
    private val vBorderThree = view.findViewById<View>(R.id.vBorderThree)
    private val shazamButtonAspectSize = view.context.resources
        .getDimensionPixelSize(R.dimen.shazam_button_aspect_size)
    /**
     * Collects the X and Y springs of every started circle; entries are only dropped by
     * cancelAnimations, not when a spring ends.
     */
    private val currentAnimations = mutableListOf<SpringAnimation>()

    fun peekCircles() {
        chainCircleAnimations { peekCircle(it) }
    }

    /**
     * onAnimationEnd fires once per circle, so up to three times, with true when the spring was
     * cancelled.
     */
    fun expandCircles(onAnimationEnd: (Boolean) -> Unit) {
        chainCircleAnimations { expandCircle(it, onAnimationEnd) }
    }

    fun collapseCircles() {
        chainCircleAnimations { collapseCircle(it) }
    }

    private fun chainCircleAnimations(startAnimation: (View) -> Unit) {
        // Without this, a new chain would overlap the previous call's pending starts and
        // still-running springs on the same views.
        cancelAnimations()

        circleAnimationsHandler.post {
            startAnimation(vBorderOne)
        }

        circleAnimationsHandler.postDelayed({
            startAnimation(vBorderTwo)
        }, SECOND_CIRCLE_START_DELAY)

        circleAnimationsHandler.postDelayed({
            startAnimation(vBorderThree)
        }, THIRD_CIRCLE_START_DELAY)
    }

    private fun peekCircle(view: View) =
        view.whenMeasured {
            // With an aspect size of 120 px and a measured width of 300 px, the scale is 0.4;
            // damping 0.2 makes it overshoot and bounce there.
            val scale = shazamButtonAspectSize.toFloat() / view.measuredWidth
            animate(
                view,
                scale,
                200f,
                0.2f,
                1f)
        }

    private fun expandCircle(view: View, onAnimationEnd: (Boolean) -> Unit) =
        view.whenMeasured {
            val scale = shazamButtonAspectSize.toFloat() / view.measuredWidth
            // Snaps to the small size first, so expansion always springs from that size up to 1
            // whatever the current scale.
            view.scaleX = scale
            view.scaleY = scale

            animate(
                view,
                1f,
                200f,
                0.2f,
                null,
                onAnimationEnd)
        }

    private fun collapseCircle(view: View) =
        view.whenMeasured {
            // Damping 1 is critically damped, so the circle settles at the small size without
            // bouncing.
            val scale = shazamButtonAspectSize.toFloat() / view.measuredWidth
            animate(
                view,
                scale,
                200f,
                1f,
                null)
        }

    private fun cancelAnimations() {
        // A null token removes every posted callback and message from this handler.
        circleAnimationsHandler.removeCallbacksAndMessages(null)

        for (animation in currentAnimations) {
            animation.cancel()
        }
        currentAnimations.clear()
    }

    private fun animate(
        view: View,
        scale: Float,
        stiffness: Float,
        damping: Float,
        startVelocity: Float?,
        onAnimationEnd: (Boolean) -> Unit = { }
    ) {
        view.clearAnimation()

        // One force object is shared by both springs, so X and Y follow the same curve.
        val force = SpringForce(scale)
        force.setStiffness(stiffness)
        force.setDampingRatio(damping)

        currentAnimations.add(SpringAnimation(view, DynamicAnimation.SCALE_X, scale).apply {
            setSpring(force)
            startVelocity?.let { setStartVelocity(it) }
            // Only the X spring reports its end, giving one callback per circle rather than two.
            addEndListener(object : DynamicAnimation.OnAnimationEndListener {
                override fun onAnimationEnd(
                    animation: DynamicAnimation<out DynamicAnimation<*>>?,
                    canceled: Boolean,
                    value: Float,
                    velocity: Float
                ) {
                    onAnimationEnd.invoke(canceled)
                }
            })
            start()
        })

        currentAnimations.add(SpringAnimation(view, DynamicAnimation.SCALE_Y, scale).apply {
            setSpring(force)
            startVelocity?.let { setStartVelocity(it) }
            start()
        })
    }
}
