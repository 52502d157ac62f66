package com.zalvovik.screen.widget.shazam

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.util.Date
import kotlin.math.abs

/**
 * A touch listener that notifies about what kind of event has occurred by categorizing it into one of three categories:
 *  - click
 *  - touch
 *  - move
 * 
 * Each category has a separate callback that should be provided upon the listener's initial creation.
 * 
 * ### Category description:
 * **Click**: Finger hasn't moved between ACTION_DOWN and ACTION_UP events.
 *
 * **Touch**: Finger has moved between ACTION_DOWN and ACTION_UP events, but the duration wasn't bigger than a defined threshold.
 *
 * **Move**: Finger has moved between ACTION_DOWN and ACTION_UP events and the duration was bigger than a defined threshold.
 */
class ShazamButtonTouchListener(
    context: Context,
    private val onMove: (moveDirection: Float) -> Unit,
    private val onMoveCompleted: () -> Unit,
    private val onClick: () -> Unit,
    private val onTouch: () -> Unit
) : View.OnTouchListener {

    private enum class ActionType {
        UNKNOWN,
        MOVE,
        CLICK,
        TOUCH
    }

    companion object {
        // Fraction of the system tap timeout after which a gesture counts as a move.
        private const val TAP_DURATION_SCALE = 0.4
        private const val MAX_MOVE_DISTANCE_DP = 15
    }

    /**
     * 15 dp in pixels, truncated: at density 2.0 this is 30 px.
     */
    private val maxMoveDistance: Int = (MAX_MOVE_DISTANCE_DP * context.resources.displayMetrics.density).toInt()

    private var action = ActionType.UNKNOWN
    private var didMoveFinger = false
    private var previousEventY = 0f

    private var eventStart: Long = 0L
    private var eventDuration: Long = 0L
    private var startEventPositionX: Float = 0f
    private var startEventPositionY: Float = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Classification runs before the duration and finger-moved updates, so each event is
        // judged on state left by the previous events.
        updateAction(event)
        updateEventDuration(event)

        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                didMoveFinger = false
                updateEventStart(event)
                previousEventY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                updateMovedFinger(event)
                // previousEventY is only advanced while the action is MOVE, so the first reported
                // delta covers all vertical travel since ACTION_DOWN.
                updateMoveIfNecessary(event)
            }

            MotionEvent.ACTION_UP -> {
                updateMovedFinger(event)
                updateMoveIfNecessary(event)

                // Notify callbacks if touch up.
                handleUpAction(view)
            }
        }

        // Consuming every event keeps the stream coming to this listener; clicks are fired by hand
        // through performClick.
        return true
    }

    private fun handleUpAction(view: View) {
        when(action) {
            ActionType.CLICK -> {
                onClick()
                view.performClick()
            }

            ActionType.TOUCH -> {
                onTouch()
                view.performClick()
            }

            // A move ends without performClick.
            ActionType.MOVE -> {
                onMoveCompleted()
            }

            else -> {
                // Nothing to do.
            }
        }
    }

    private fun updateMovedFinger(event: MotionEvent) {
        val didExceedMaxDeltaMaxMoveDistance = abs(event.rawX - startEventPositionX) > maxMoveDistance ||
                abs(event.rawY - startEventPositionY) > maxMoveDistance
        if (didExceedMaxDeltaMaxMoveDistance) {
            didMoveFinger = true
        }
    }

    private fun updateMoveIfNecessary(event: MotionEvent) {
        if (action == ActionType.MOVE) {
            // Notify callback about move.
            onMove(event.rawY - this.previousEventY)
            this.previousEventY = event.rawY
        }
    }

    /**
     * With a 100 ms tap timeout the threshold is 40 ms.
     */
    private fun didClickThresholdPass() = eventDuration > ViewConfiguration.getTapTimeout() * TAP_DURATION_SCALE

    private fun updateEventStart(event: MotionEvent) {
        startEventPositionX = event.rawX
        startEventPositionY = event.rawY
        eventStart = Date().time
    }

    private fun updateAction(event: MotionEvent) {
        // Branch order matters: an UP without finger movement is always CLICK, whatever the
        // duration. Events matched by no branch keep the previous action.
        action = when {
            event.actionMasked == MotionEvent.ACTION_DOWN -> {
                ActionType.UNKNOWN
            }

            // If the duration passed the click/touch threshold during a move,
            // classify it as MOVE.
            event.actionMasked == MotionEvent.ACTION_MOVE && didClickThresholdPass() -> {
                ActionType.MOVE
            }

            event.actionMasked == MotionEvent.ACTION_MOVE -> {
                ActionType.UNKNOWN
            }

            // In UP event, if we haven't MOVED the finger and we have touched,
            // classify as CLICK event.
            event.actionMasked == MotionEvent.ACTION_UP && !didMoveFinger -> {
                ActionType.CLICK
            }

            // Either MOVE or TOUCH action of UP events.
            event.actionMasked == MotionEvent.ACTION_UP && didClickThresholdPass() && didMoveFinger -> {
                ActionType.MOVE
            }

            event.actionMasked == MotionEvent.ACTION_UP && !didClickThresholdPass() -> {
                ActionType.TOUCH
            }

            else -> action
        }
    }

    private fun updateEventDuration(event: MotionEvent) {
        eventDuration = when(event.actionMasked) {
            // Need to reset the duration when user touches down.
            MotionEvent.ACTION_DOWN -> 0

            else -> Date().time - eventStart
        }
    }
}
