/*
 * Animatable Drawable property: each set moves the bounds to the given point and scales their size
 * between start and end by the distance travelled. get always returns (0, 0), so animators need
 * explicit values.
 */
package com.zalvovik.screen.core.view.transition

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Property

class BoundsOriginProperty(private val startX: Float, private val endX: Float, private val startY: Float, private val endY: Float, private val startLeft: Float, private val startTop: Float, private val endLeft: Float, private val endTop: Float)
    : Property<Drawable, PointF>(PointF::class.java, "boundsOrigin") {
    private var bounds: Rect
    private val totalDistance: Double

    init {

        bounds = Rect()
        // Straight-line length from start to end. Equal start and end points give 0, and the
        // fraction in updateBounds then becomes NaN.
        totalDistance = Math.sqrt(((startX - endX) * (startX - endX) + (startY - endY) * (startY - endY)).toDouble())
    }

    override fun get(`object`: Drawable): PointF {
        return getBoundsOrigin(`object`)
    }

    override fun set(`object`: Drawable, value: PointF) {
        updateBounds(`object`, value)
    }

    open fun updateBounds(drawable: Drawable, value: PointF) {
        val distanceRemaining = Math.sqrt(((startX - value.x) * (startX - value.x) + (startY - value.y) * (startY - value.y)).toDouble())
        // This is measured from the start point, so the fraction runs from 0 to 1. For example,
        // start (0,0), end (30,40) and point (15,20) give 25/50 = 0.5.
        val fractionComplete = distanceRemaining / totalDistance
        drawable.copyBounds(bounds)
        bounds.offsetTo(Math.round(value.x), Math.round(value.y))
        val finalLeft = startLeft + (endLeft - startLeft) * fractionComplete
        val finalTop = startTop + (endTop - startTop) * fractionComplete
        bounds.set(bounds.left, bounds.top,
                bounds.left + finalLeft.toInt(),
                bounds.top + finalTop.toInt())
        drawable.bounds = bounds
    }

    open fun getBoundsOrigin(drawable: Drawable): PointF {
        return PointF(0f, 0f)
    }
}
