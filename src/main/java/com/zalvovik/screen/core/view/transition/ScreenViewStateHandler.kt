/*
 * Conductor change handler that slides screens horizontally over 200 ms with an
 * accelerate-decelerate curve. On push the old view drifts a quarter width left, while the new one
 * slides in from half a width right and fades in. On pop the old view slides a full width right
 * and the new one returns from the left.
 */
package com.zalvovik.screen.core.view.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.zalvovik.R

class ScreenViewStateHandler : com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler(200L) {

    override fun getAnimator(container: ViewGroup, from: View?, to: View?, fromTop: Boolean, replacing: Boolean): Animator {
        val set = AnimatorSet()
        val views = ArrayList<Animator>()
        if (fromTop) {
            if (from != null) {
                // With one value the animator starts from the current translation: a 1080 px wide
                // view ends at -270.
                views.add(ObjectAnimator.ofFloat(from, View.TRANSLATION_X,
                        -from.width.toFloat() / 4))
            }
            if (to != null) {
                applyTemporaryBackground(set, to)
                views.add(ObjectAnimator.ofFloat(to, View.TRANSLATION_X,
                        to.width.toFloat() / 2, 0f))
                views.add(ObjectAnimator.ofFloat(to, View.ALPHA, 0f, 1f))
            }

        } else {
            if (from != null) {
                views.add(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, from.width.toFloat()))
                applyTemporaryBackground(set, from)
            }
            if (to != null) {
                // A view still offset from the earlier push, say -270, resumes from there; one at
                // 0 starts half a width left.
                val translationX = if (to.translationX == 0f) -to.width / 2f else to.translationX
                views.add(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, translationX, 0f))
            }
        }
        set.playTogether(views)
        set.interpolator = AccelerateDecelerateInterpolator()
        return set
    }

    /**
     * Only views without a background get the window color, so the sliding view is not
     * see-through. The listener clears it when the set ends.
     */
    private fun applyTemporaryBackground(set: AnimatorSet, view: View) {
        // Apply temporary background
        if (view.background == null) {
            view.setBackgroundResource(R.color.windowBackground)
            set.addListener(ScreenViewStateHandler.BackgroundRestoreListener(set, view))
        }
    }

    private class BackgroundRestoreListener(private val set: AnimatorSet, private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            set.removeListener(this)
            view.background = null
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Clears the offset this handler gave the outgoing view.
     */
    override fun resetFromView(from: View) {
        from.translationX = 0f
    }
}
