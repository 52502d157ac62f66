/*
 * A draggable button widget that sits either pinned at the bottom, with only a notch showing, or
 * expanded a fixed margin above its parent's bottom. Drags from two touch listeners go to
 * onButtonMove, which shifts the button and its three border views by translationY and reports
 * progress. On release, onButtonMoveCompleted turns that translation into a constraint offset,
 * clears the translation, and picks expand, onExpand or pinToBottom. The shared isExpanded flag
 * decides which drag direction is allowed and how offsets are measured. pinToBottom, expand and
 * hide are posted, then animate the constraint change with a ChangeBounds transition.
 */
package com.zalvovik.screen.widget.shazam

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.transition.ChangeBounds
import android.support.transition.Transition
import android.support.transition.TransitionManager
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.zalvovik.R
import com.zalvovik.screen.core.view.hide

class ShazamButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The expand, pinToBottom and hide bodies set this flag; onButtonClick, onButtonMove and
     * onButtonMoveCompleted read it.
     */
    private var isExpanded = false

    var onExpand: (() -> Unit)? = null
    var onClick: (() -> Unit)? = null
    var onCollapse: (() -> Unit)? = null
    var onExpandAnimationStart: (() -> Unit)? = null
    var onExpandAnimationEnd: ((animationCompleted: Boolean) -> Unit)? = null
    /**
     * Receives drag progress: 0 means pinned and 100 means expanded, whichever state the drag
     * started from.
     */
    var onMoveProgress: ((Int) -> Unit)? = null

    private val circleAnimator: ShazamButtonCircleAnimator

    private val clRoot: ConstraintLayout
    private val fabShazam: View
    private val vShazamMovingArea: View

    private val vBorderOne: View
    private val vBorderTwo: View
    private val vBorderThree: View

    // на какое расстояние нужно перетащить шазам в линейном размере экрана, чтобы считать его "доехавшим"
    private val shazamButtonMovementThreshold: Int

    //выемка для шазама
    private val shazamButtonVisibleHeightWhenPinned: Int

    // отступ шазама от низа родителя в развёрнутом состоянии
    private val shazamButtonExpandedMargin: Int

    init {
        inflate(context, R.layout.view_shazam_button, this)
        circleAnimator = ShazamButtonCircleAnimator(this)
        clRoot = findViewById(R.id.clRoot)
        fabShazam = findViewById(R.id.fabShazam)
        vShazamMovingArea = findViewById(R.id.vShazamMovingArea)
        vBorderOne = findViewById(R.id.vBorderOne)
        vBorderTwo = findViewById(R.id.vBorderTwo)
        vBorderThree = findViewById(R.id.vBorderThree)

        // Converts 50dp to pixels; at density 2.0 this is 100px.
        shazamButtonMovementThreshold = context.resources.run { (BUTTON_MOVEMENT_THRESHOLD_DP * displayMetrics.density).toInt() }
        shazamButtonVisibleHeightWhenPinned = context.resources.getDimensionPixelSize(R.dimen.shazam_pinned_height)
        shazamButtonExpandedMargin = context.resources.getDimensionPixelSize(R.dimen.shazam_expanded_margin)

        // The button itself also handles click and first touch, while the moving area only relays
        // drags and their completion.
        fabShazam.setOnTouchListener(ShazamButtonTouchListener(context, ::onButtonMove, ::onButtonMoveCompleted, ::onButtonClick, ::onButtonTouch))
        vShazamMovingArea.setOnTouchListener(ShazamMoveTouchListener(context, ::onButtonMove, ::onButtonMoveCompleted))
    }

    private fun onButtonTouch() {
        circleAnimator.peekCircles()
    }

    /**
     * When expanded, a click starts the circle expansion and haptic feedback. When collapsed, it
     * only asks the host through onExpand.
     */
    private fun onButtonClick() {
        if (isExpanded) {
            onExpandAnimationStart?.invoke()
            onClick?.invoke()
            circleAnimator.expandCircles { isOnExpandAnimationCompleted ->
                onExpandAnimationEnd?.invoke(isOnExpandAnimationCompleted)
            }
            fabShazam.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        } else {
            onExpand?.invoke()
        }
    }

    /**
     * Example with expanded margin 40, height 100 and pinned height 30, collapsed, translationY
     * -110: offset is 110 - 100 + 30 = 40 > 0, so the layout becomes expanded with margin 40. With
     * translationY -55, the offset is -15, so the button is collapsed 15px below the pinned
     * marker.
     */
    private fun onButtonMoveCompleted() {
        // отступ от кнопки
        val offsetFromButton =
            if (isExpanded) shazamButtonExpandedMargin - fabShazam.translationY.toInt()
            else -fabShazam.translationY.toInt() - fabShazam.measuredHeight + shazamButtonVisibleHeightWhenPinned

        // позиция шазама
        if (offsetFromButton > 0) constraintToExpanded(offsetFromButton) else constraintToCollapsed(-offsetFromButton)

        // The new constraint already holds the dragged position, so translation must return to
        // zero or the button would be offset twice.
        updateTranslationTo(0f)

        // The threshold applies to the signed offset, so any collapsed result (offset ≤ 0) falls
        // through to pinToBottom.
        val isPastThreshold = offsetFromButton > shazamButtonMovementThreshold

        if (isExpanded && isPastThreshold) {
            onMoveProgress?.invoke(100)
            expand()
        } else if (!isExpanded && isPastThreshold) {
            onMoveProgress?.invoke(100)
            onExpand?.invoke()
        } else {
            onMoveProgress?.invoke(0)
            pinToBottom()
            onCollapse?.invoke()
        }
    }

    /**
     * The travel between the states is 40 + 100 - 30 = 110 with the example sizes. Collapsed at
     * translationY 0, a drag of -55 gives -55 * 100 / 110 = -50, which is within -100..0.
     * Translation becomes -55 and progress reports 50.
     */
    private fun onButtonMove(offset: Float) {
        // общее расстояние изменения позиции
        val fullPinnedPoint =
            shazamButtonExpandedMargin + fabShazam.measuredHeight - shazamButtonVisibleHeightWhenPinned

        // текущее состояние анимации
        val currentMovementAmount = ((fabShazam.translationY + offset) * 100f / fullPinnedPoint).toInt()
        // && binds tighter than ||, so each state is checked against its own range: expanded moves
        // only downward, collapsed moves only upward.
        val isMoveValid = isExpanded && currentMovementAmount in 0..100 || !isExpanded && currentMovementAmount in -100..0

        if (isMoveValid) {
            // Truncating to a whole percent keeps the translation on 1% steps of the travel.
            updateTranslationTo(currentMovementAmount * fullPinnedPoint / 100f)
            onMoveProgress?.invoke(if (isExpanded) 100 - currentMovementAmount else -currentMovementAmount)
        }
    }

    /**
     * The borders move with the button so they stay aligned with it during a drag.
     */
    private fun updateTranslationTo(finalValue: Float) {
        fabShazam.translationY = finalValue
        vBorderOne.translationY = finalValue
        vBorderTwo.translationY = finalValue
        vBorderThree.translationY = finalValue
    }

    /**
     * Posting defers the change until queued work has run, so measuredHeight is set when the
     * collapsed offset is computed.
     */
    fun pinToBottom() = post {
        vShazamMovingArea.hide()
        isExpanded = false
        constraintToCollapsed(fabShazam.measuredHeight - shazamButtonVisibleHeightWhenPinned)
        rotateButtonToCollapsed()
        // This is called after the new constraints are applied but before the next layout pass, so
        // ChangeBounds animates from the old bounds.
        TransitionManager.beginDelayedTransition(clRoot, getTransition())
        circleAnimator.collapseCircles()
    }

    fun expand() = post {
        vShazamMovingArea.hide()
        isExpanded = true
        constraintToExpanded(shazamButtonExpandedMargin)
        rotateButtonToExpanded()
        TransitionManager.beginDelayedTransition(clRoot, getTransition())
    }

    fun hide() = post {
        vShazamMovingArea.hide()
        isExpanded = false
        constraintToHidden()
        rotateButtonToCollapsed()
        TransitionManager.beginDelayedTransition(clRoot, getTransition())
        circleAnimator.collapseCircles()
    }

    /**
     * A fresh transition is built on each call, sharing the rotation's 300ms duration.
     */
    private fun getTransition(): Transition = ChangeBounds().apply {
        duration = CIRCLE_ANIMATION_DURATION
        interpolator = DecelerateInterpolator()
    }

    /**
     * A positive offset moves the button's top further below the vFabPinnedPosition marker.
     */
    private fun constraintToCollapsed(offsetFromPinnedPoint: Int) {
        ConstraintSet().also {
            it.clone(clRoot)
            it.clear(R.id.fabShazam, ConstraintSet.TOP)
            it.clear(R.id.fabShazam, ConstraintSet.BOTTOM)
            it.connect(R.id.fabShazam, ConstraintSet.TOP, R.id.vFabPinnedPosition, ConstraintSet.BOTTOM, offsetFromPinnedPoint)
        }.applyTo(clRoot)
    }

    /**
     * The offset is applied as a margin between the button's bottom and the parent's bottom.
     */
    private fun constraintToExpanded(offsetFromTop: Int) {
        ConstraintSet().also {
            it.clone(clRoot)
            it.clear(R.id.fabShazam, ConstraintSet.TOP)
            it.clear(R.id.fabShazam, ConstraintSet.BOTTOM)
            it.connect(R.id.fabShazam, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, offsetFromTop)
        }.applyTo(clRoot)
    }

    /**
     * Linking the button's top to the parent's bottom places it wholly below the visible area.
     */
    private fun constraintToHidden() {
        ConstraintSet().also {
            it.clone(clRoot)
            it.clear(R.id.fabShazam, ConstraintSet.TOP)
            it.clear(R.id.fabShazam, ConstraintSet.BOTTOM)
            it.connect(R.id.fabShazam, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }.applyTo(clRoot)
    }

    private fun rotateButtonToExpanded() {
        fabShazam.animate().rotation(BUTTON_EXPANDED_ROTATION).setDuration(CIRCLE_ANIMATION_DURATION).start()
    }

    private fun rotateButtonToCollapsed() {
        fabShazam.animate().rotation(BUTTON_COLLAPSED_ROTATION).setDuration(CIRCLE_ANIMATION_DURATION).start()
    }

    companion object {
        private const val BUTTON_MOVEMENT_THRESHOLD_DP = 50
        private const val CIRCLE_ANIMATION_DURATION = 300L
        private const val BUTTON_COLLAPSED_ROTATION = 90f
        private const val BUTTON_EXPANDED_ROTATION = 0f
    }
}
