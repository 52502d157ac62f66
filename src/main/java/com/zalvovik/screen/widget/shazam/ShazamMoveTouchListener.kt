/*
 * Turns a drag into vertical movement callbacks. Once the finger strays more than 15 dp from its
 * down point on either axis, each later move or up reports the Y change since the last report. An
 * up after such a drag also fires onMoveCompleted.
 */
package com.zalvovik.screen.widget.shazam

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class ShazamMoveTouchListener(
    context: Context,
    private val onMove: (moveDirection: Float) -> Unit,
    private val onMoveCompleted: () -> Unit
) : View.OnTouchListener {

    companion object {
        private const val MAX_MOVE_DISTANCE_DP = 15
    }

    /**
     * Converts dp to pixels: at density 2.0, 15 dp gives 30 px.
     */
    private val maxMoveDistance: Int =
        (MAX_MOVE_DISTANCE_DP * context.resources.displayMetrics.density).toInt()

    private var didMoveFinger = false
    private var startEventPositionX: Float = 0f
    private var startEventPositionY: Float = 0f
    private var previousEventY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                didMoveFinger = false
                startEventPositionX = event.rawX
                startEventPositionY = event.rawY
                // A down at y=500 followed by the first qualifying move at y=540 reports 40.
                previousEventY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                updateMovedFinger(event)

                // Stays true until the next down, even if the finger returns inside the threshold.
                if (didMoveFinger) {
                    notifyMove(event)
                }
            }

            MotionEvent.ACTION_UP -> {
                updateMovedFinger(event)

                // An up without a drag reports nothing and performs no click.
                if (didMoveFinger) {
                    notifyMove(event)
                    onMoveCompleted()
                }
            }
        }

        // Consumes every event, including those not handled above.
        return true
    }

    private fun updateMovedFinger(event: MotionEvent) {
        val didExceedMaxDeltaMaxMoveDistance = abs(event.rawX - startEventPositionX) > maxMoveDistance ||
                abs(event.rawY - startEventPositionY) > maxMoveDistance
        if (didExceedMaxDeltaMaxMoveDistance) {
            didMoveFinger = true
        }
    }

    private fun notifyMove(event: MotionEvent) {
        onMove(event.rawY - this.previousEventY)
        this.previousEventY = event.rawY
    }
}
