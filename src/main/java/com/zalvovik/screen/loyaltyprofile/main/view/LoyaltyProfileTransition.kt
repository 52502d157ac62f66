/*
 * A Conductor change handler that animates between the profile screen and another screen sharing
 * view ids such as `ivQrCode` and `vBackground`. `getTransition` builds one set that moves and
 * resizes shared views, morphs the QR Drawee image and fades groups of views. `toAddedToContainer`
 * picks the direction: user id and description text fade with the incoming view, while profile
 * content, tabs and captions fade the opposite way.
 */
package com.zalvovik.screen.loyaltyprofile.main.view

import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.TransitionChangeHandler
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.DraweeTransition
import com.zalvovik.R

class LoyaltyProfileTransition : TransitionChangeHandler() {

    companion object {
        private const val TRANSITION_DURATION = 300L
        private const val FADE_DURATION = 200L
    }

    override fun performChange(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean,
        changeListener: ControllerChangeHandler.ControllerChangeCompletedListener
    ) {
        // Only delegates; the behavior comes from `getTransition`.
        super.performChange(container, from, to, isPush, changeListener)
    }

    override fun getTransition(container: ViewGroup, from: View?, to: View?, toAddedToContainer: Boolean): Transition {
        // Both sets use TransitionSet's default together ordering, so every child transition
        // starts at the same moment.
        val allTransitions = TransitionSet()
        val transitions = TransitionSet()

        val changeBounds = ChangeBounds()
        // The toolbar is excluded here and from `ChangeTransform`, so it is not moved or resized.
        changeBounds.excludeTarget(R.id.toolbar, true)
        changeBounds.duration = TRANSITION_DURATION
        // A tension of 0.5 makes views overshoot their end bounds slightly before settling.
        changeBounds.interpolator = OvershootInterpolator(0.5f)
        transitions.addTransition(changeBounds)

        val changeBackgroundImageScale = ChangeImageTransform()
        changeBackgroundImageScale.addTarget(R.id.vBackground)
        changeBackgroundImageScale.duration = TRANSITION_DURATION
        transitions.addTransition(changeBackgroundImageScale)

        val changeClipBounds = ChangeClipBounds()
        changeClipBounds.addTarget(R.id.ivQrCode)
        changeClipBounds.addTarget(R.id.vBackground)
        changeClipBounds.duration = TRANSITION_DURATION
        transitions.addTransition(changeClipBounds)

        // No target and no duration are set, so this applies to every view except the toolbar and
        // uses the default duration.
        val changeXY = ChangeTransform()
        changeXY.setReparentWithOverlay(false)
        changeXY.excludeTarget(R.id.toolbar, true)
        transitions.addTransition(changeXY)

        // With the same scale type at both ends, only the image's bounds animate, not its scaling
        // mode.
        val avatarTransition =
            DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.CENTER_INSIDE, ScalingUtils.ScaleType.CENTER_INSIDE)
        avatarTransition.addTarget(R.id.ivQrCode)
        avatarTransition.duration = TRANSITION_DURATION
        transitions.addTransition(avatarTransition)

        // Example: when the incoming view is being added, `tvUserId` and `tvQrDescriptionText`
        // fade in over 200 ms.
        val fadeMode = if (toAddedToContainer) Fade.IN else Fade.OUT

        val textTransition = Fade(fadeMode)
        textTransition.addTarget(R.id.tvUserId)
        textTransition.addTarget(R.id.tvQrDescriptionText)
        textTransition.duration = FADE_DURATION
        textTransition.interpolator = LinearInterpolator()
        transitions.addTransition(textTransition)

        // The opposite of `fadeMode`: when the incoming view is added, these targets fade out.
        val mode = if (toAddedToContainer) Fade.OUT else Fade.IN

        val restTransition = Fade(mode)
        restTransition.addTarget(R.id.clProfileContent)
        restTransition.addTarget(R.id.tlTabs)
        // At 50 ms, the profile content and tabs are nearly gone before the 300 ms bound changes
        // are visibly under way.
        restTransition.duration = 50L
        restTransition.interpolator = LinearInterpolator()
        transitions.addTransition(restTransition)

        val descriptionTransition = Fade(mode)
        descriptionTransition.addTarget(R.id.tvMemberCardCaption)
        descriptionTransition.addTarget(R.id.tvQrCodeCaption)
        descriptionTransition.duration = FADE_DURATION
        descriptionTransition.interpolator = LinearInterpolator()
        transitions.addTransition(descriptionTransition)

        allTransitions.addTransition(transitions)
        return allTransitions
    }

}
