/*
 * Implements every GestureDetector.OnGestureListener callback as a no-op so subclasses override
 * only the gestures they need. Each Boolean callback returns false, reporting the event as not
 * consumed, and the two Unit callbacks do nothing.
 */
package com.zalvovik.screen.core.view.gesture

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Реализация стандартного [GestureDetector.OnGestureListener] с пустыми методами.
 */

open class SimpleGestureListener : GestureDetector.OnGestureListener {

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onSingleTapUp(e: MotionEvent) = false

    override fun onDown(e: MotionEvent) = false

    override fun onFling(
        firstEvent: MotionEvent,
        lastEvent: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ) = false

    override fun onScroll(
        firstEvent: MotionEvent,
        lastEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ) = false

    override fun onLongPress(e: MotionEvent) = Unit

}
