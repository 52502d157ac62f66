/*
 * Animates the photo pager when the gallery screen is pushed or popped. Before the transition it
 * applies a 1:1 dimension ratio to the pager and returns a ChangeBounds transition aimed only at
 * the pager. When the transition ends it overwrites that ratio through a fresh clone of the
 * layout's constraints. A view that is not a ConstraintLayout gets an empty TransitionSet, so
 * nothing animates.
 */
package com.zalvovik.screen.photogallery.transition

import android.annotation.TargetApi
import android.os.Build
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.changehandler.TransitionChangeHandler
import com.zalvovik.R

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class GalleryTransition : TransitionChangeHandler() {

    override fun getTransition(container: ViewGroup, from: View?, to: View?, isPush: Boolean): Transition {
        // The duration comes from the platform's short animation time, so it follows the device's
        // resources.
        val animDuration = container.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

        @Suppress("NAME_SHADOWING")
        val view = if (isPush) to else from
        // The run block makes this@run the layout, so each ConstraintSet clones and applies to
        // that same view.
        return (view as? ConstraintLayout)?.run {
            val constraintSetBefore = ConstraintSet()
                    .apply { clone(this@run) }
                    .apply { setDimensionRatio(R.id.photos_pager, "1:1") }
                    .apply { applyTo(this@run) }

            TransitionSet()
                    .addTransition(ChangeBounds().apply { addTarget(R.id.photos_pager) })
                    .addListener(object : Transition.TransitionListener {
                        override fun onTransitionResume(transition: Transition) = Unit
                        override fun onTransitionPause(transition: Transition) = Unit
                        override fun onTransitionCancel(transition: Transition) = Unit
                        override fun onTransitionStart(transition: Transition) = Unit
                        // The ratio is replaced only here, so a transition that is cancelled and
                        // never ends leaves the pager at 1:1.
                        override fun onTransitionEnd(transition: Transition) {
                            val constraintSetAfter = ConstraintSet()
                                    .apply { clone(this@run) }
                                    .apply { setDimensionRatio(R.id.photos_pager, "") }
                                    .apply { applyTo(this@run) }
                        }
                    })
                    .apply { duration = animDuration }
                    .apply { interpolator = android.support.v4.view.animation.FastOutSlowInInterpolator() }
        } ?: TransitionSet()
    }
}
