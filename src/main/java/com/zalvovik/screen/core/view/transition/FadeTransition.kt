package com.zalvovik.screen.core.view.transition

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Conductor handler whose 500 ms animator changes no view property, so nothing visibly fades and
 * the change completes when the run ends. resetFromView leaves the old view untouched.
 */
class FadeTransition : com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler(500, false) {

    override fun getAnimator(container: ViewGroup, from: View?, to: View?, fromTop: Boolean, replacing: Boolean): Animator {
        return ValueAnimator.ofInt(0, 1)
    }

    override fun resetFromView(from: View) {
        // do nothing
    }
}
