/*
 * Draws a round wheel of numbered slots as a custom view and spins it so that it lands on a chosen
 * slot. onMeasure forces a square and onSizeChanged takes the centre and radius. onLayout then
 * derives every ring, dot and text size from that radius and picks normal or dark colors from
 * isEnabled. onDraw paints the layers and turns the canvas slot by slot. Slot 0 always shows "?"
 * and the values passed to updateItems follow it. Callers start an endless spin with
 * startAnimation, then call stopAnimationAtPos, which lets the current turn finish, slows onto the
 * chosen slot and then calls animationEnd.
 */
package com.zalvovik.screen.widget.wheel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.zalvovik.R
import com.zalvovik.screen.core.view.animation.AnimationEndListener
import com.zalvovik.utils.AppUtils
import kotlin.math.min

class WheelWidget : View {

    companion object {
        /**
         * Ring radius and ring stroke width both equal this rate times the diameter. With radius
         * 200 the ring's centre line sits 120 from the centre and its 120-wide stroke spans 60 to
         * 180.
         */
        const val INNER_CIRCLE_RADIUS_RATE = 0.3f
        private const val STOP_SPIN_COUNT = 3

        private const val SPIN_ANIM_DURATION = 1000L
        /**
         * Factor for the DecelerateInterpolator of the stopping spin; values above 1 make the
         * slowing stronger toward the end.
         */
        private const val SPEED_RATE = 2

        private const val KEY_YELLOW = "yellow"
        private const val KEY_YELLOW_DARK = "yellow_dark"
        private const val KEY_PURPLE = "purple"
        private const val KEY_PURPLE_DARK = "purple_dark"
        private const val KEY_PURPLE2 = "purple2"
        private const val KEY_PURPLE2_DARK = "purple2_dark"
        private const val KEY_PURPLE3 = "purple3"
        private const val KEY_PURPLE3_DARK = "purple3_dark"
        private const val KEY_GOLD = "gold"
        private const val KEY_GOLD_DARK = "gold_dark"
        private const val KEY_WHITE = "white"
        private const val KEY_WHITE_DARK = "white_dark"
    }

    // radius of wheel
    private var radius = 0f

    // radius of ring in middle of wheel
    private var bigRingRadius = 0f
    private var bigRingWidth = 0f
    private var centerY = 0f
    private var centerX = 0f
    /**
     * Two rim dots per slot, the "?" slot included, so 5 values give 12 dots spaced 30 degrees
     * apart.
     */
    private var littleCirclesNumber = 0
    private var circlesDegree = 0f
    private var bigCircleRadius = 0f
    private var littleCircleRadius = 0f
    /**
     * Y of the rim dot before any rotation, 0.95 radius above the centre; every dot is drawn here
     * and moved into place by rotating the canvas.
     */
    private var centerYOfNewCircle = 0f

    /**
     * Height of the slot text baseline above the centre: 0.75 of the ring radius, which is 90 for
     * radius 200.
     */
    private var offsetYWheelSectors = 0f

    private val backgrounPaint = Paint()
    private val wheelPaint = Paint()
    private val paintPurple2 = Paint()
    private val paintPurple3 = Paint()
    private val rect = RectF()

    private val littleCirclePaint = Paint()

    private val sectorPaint = Paint()
    /**
     * Angle between slots, set only by updateItems; it stays 0 until then, so the lone "?" slot is
     * drawn without turning.
     */
    private var sectorDegree = 0f
    private var values: List<Int> = emptyList()

    /**
     * Parallel to textMeasures and indexed by slot: index 0 is "?" and index i + 1 is values[i].
     */
    private val textValues: MutableList<String> = mutableListOf()
    /**
     * Half of each text's width, subtracted from the centre x so that the text is centred on the
     * slot's axis.
     */
    private val textMeasures: MutableList<Float> = mutableListOf()

    /**
     * Invoked once the stopping spin started through stopAnimationAtPos has ended.
     */
    var animationEnd: (() -> Unit)? = null

    private val colors = HashMap<String, Int>()

    private lateinit var lockBitmap: Bitmap
    private lateinit var inactiveLockBitmap: Bitmap
    private var lockHeightOffset = 0f
    private var lockWidthOffset = 0f

    /**
     * Every constructor repeats the same setup: it decodes both lock bitmaps, keeps their half
     * sizes for centring, fills the color map and switches to a software layer.
     */
    constructor(context: Context) : super(context) {
        lockBitmap = BitmapFactory.decodeResource(resources, R.drawable.lock_icon)
        inactiveLockBitmap = BitmapFactory.decodeResource(resources, R.drawable.inactive_lock_icon)
        lockHeightOffset = lockBitmap.height / 2f
        lockWidthOffset = lockBitmap.width / 2f
        initColors()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        lockBitmap = BitmapFactory.decodeResource(resources, R.drawable.lock_icon)
        inactiveLockBitmap = BitmapFactory.decodeResource(resources, R.drawable.inactive_lock_icon)
        lockHeightOffset = lockBitmap.height / 2f
        lockWidthOffset = lockBitmap.width / 2f
        initColors()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        lockBitmap = BitmapFactory.decodeResource(resources, R.drawable.lock_icon)
        inactiveLockBitmap = BitmapFactory.decodeResource(resources, R.drawable.inactive_lock_icon)
        lockHeightOffset = lockBitmap.height / 2f
        lockWidthOffset = lockBitmap.width / 2f
        initColors()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun initColors() {
        colors[KEY_YELLOW] = ContextCompat.getColor(context, R.color.yellow)
        colors[KEY_YELLOW_DARK] = ContextCompat.getColor(context, R.color.yellow_dark)
        colors[KEY_PURPLE] = ContextCompat.getColor(context, R.color.purple)
        colors[KEY_PURPLE_DARK] = ContextCompat.getColor(context, R.color.purple_dark)
        colors[KEY_PURPLE2] = ContextCompat.getColor(context, R.color.purple2)
        colors[KEY_PURPLE2_DARK] = ContextCompat.getColor(context, R.color.purple2_dark)
        colors[KEY_PURPLE3] = ContextCompat.getColor(context, R.color.purple3)
        colors[KEY_PURPLE3_DARK] = ContextCompat.getColor(context, R.color.purple3_dark)
        colors[KEY_GOLD] = ContextCompat.getColor(context, R.color.gold)
        colors[KEY_GOLD_DARK] = ContextCompat.getColor(context, R.color.gold_dark)
        colors[KEY_WHITE] = Color.WHITE
        colors[KEY_WHITE_DARK] = ContextCompat.getColor(context, R.color.white_dark)
    }

    /**
     * Measures with the current sectorPaint text size, so it must run again whenever onLayout
     * changes that size, which is why onLayout calls it last.
     */
    private fun initStrings() {
        textValues.clear()
        textMeasures.clear()

        textValues.add("?")
        textMeasures.add(sectorPaint.measureText("?") / 2f)
        for (i in values) {
            textValues.add(i.toString())
            textMeasures.add(sectorPaint.measureText(i.toString()) / 2)
        }
    }

    /**
     * Keys missing from the map fall back to white.
     */
    private fun getColorInt(key : String) : Int {
        return colors[key] ?: Color.WHITE
    }

    /**
     * The centre uses the full size while the radius uses the padded size, so the wheel fits the
     * smaller padded side: 600 by 600 with 20 padding per side gives radius 280.
     */
    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        centerX = width / 2f
        centerY = height / 2f
        radius = if (widthWithPadding() < heightWithPadding()) {
            widthWithPadding() / 2f
        } else {
            heightWithPadding() / 2f
        }
    }

    /**
     * Recomputes all paints and geometry from radius and isEnabled. setEnabled and updateItems
     * request a layout so that this runs again and the colors and dot spacing follow.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        with(backgrounPaint) {
            style = Paint.Style.FILL
            color =
                ContextCompat.getColor(context, if (isEnabled) R.color.yellow else R.color.yellow_dark)
            isAntiAlias = true
        }

        bigRingRadius = INNER_CIRCLE_RADIUS_RATE * radius * 2
        bigRingWidth = INNER_CIRCLE_RADIUS_RATE * radius * 2

        with(wheelPaint) {
            style = Paint.Style.STROKE
            color = getColorInt(if (isEnabled) KEY_PURPLE else KEY_PURPLE_DARK)
            strokeWidth = bigRingWidth
            isAntiAlias = true
        }

        with(paintPurple2) {
            style = Paint.Style.STROKE
            // At 0.8 of the ring width this stroke leaves a tenth of the width of the outer purple
            // on each side.
            strokeWidth = bigRingWidth * 0.8f
            isAntiAlias = true
            color = getColorInt(if (isEnabled) KEY_PURPLE2 else KEY_PURPLE2_DARK)
        }

        with(paintPurple3) {
            style = Paint.Style.STROKE
            strokeWidth = bigRingWidth * 0.8f
            isAntiAlias = true
            color = getColorInt(if (isEnabled) KEY_PURPLE3 else KEY_PURPLE3_DARK)
        }

        offsetYWheelSectors = bigRingRadius * 0.75f

        littleCirclesNumber = (values.size + 1) * 2

        rect.left = centerX - bigRingRadius
        rect.top = centerY - bigRingRadius
        rect.right = centerX + bigRingRadius
        rect.bottom = centerY + bigRingRadius

        circlesDegree = 360f / littleCirclesNumber
        // Each rim dot is an outer disc of 0.035 radius with a 0.025-radius disc drawn over it.
        bigCircleRadius = (0.035 * radius).toFloat()
        littleCircleRadius = (0.025 * radius).toFloat()
        centerYOfNewCircle = (centerY - 0.95 * radius).toFloat()

        with(sectorPaint) {
            style = Paint.Style.FILL
            color = getColorInt(if (isEnabled) KEY_WHITE else KEY_WHITE_DARK)
            typeface = Typeface.SANS_SERIF
            textSize = radius * 0.15f
            isAntiAlias = true
        }

        with(littleCirclePaint) {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = getColorInt(if (isEnabled) KEY_WHITE else KEY_WHITE_DARK)
        }

        initStrings()
    }

    /**
     * Layers are painted back to front, so each one covers the edges of the ones before it.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // background of the wheel
            it.drawCircle(centerX, centerY, radius, backgrounPaint)
            // middle ring of wheel
            it.drawCircle(
                centerX,
                centerY, bigRingRadius, wheelPaint
            )

            // arc between sectors which covers corners of sectors
            it.drawArc(rect, 0f, 360f, false, paintPurple2)
            // small arcs between sectors which covers corners of sectors
            it.drawArc(rect, 60f, 60f, false, paintPurple3)
            // Together with the arc at 60, these cover 60-120, 180-240 and 300-360 degrees,
            // measured clockwise from 3 o'clock. That leaves three 60-degree gaps showing the
            // inner stroke color between them.
            it.drawArc(rect, 180f, 60f, false, paintPurple3)
            it.drawArc(rect, 300f, 60f, false, paintPurple3)

            // The helpers rotate the canvas without save and restore. This works because each one
            // turns it through exactly one full circle, so the next layer starts upright.
            drawWheelSectors(it, centerX, centerY, 0f, offsetYWheelSectors, values.size, radius)

            drawLittleCircles(it, centerX, centerY)
        }
    }

    /**
     * Draws slot 0 at the top, rotates the canvas clockwise by sectorDegree and repeats, so slot k
     * sits at k times sectorDegree from the top. The inclusive range draws sectors + 1 slots,
     * matching "?" plus the values in textValues.
     */
    private fun drawWheelSectors(
        canvas: Canvas,
        centerX: Float,
        centerY: Float,
        offsetX: Float,
        offsetY: Float,
        sectors: Int,
        radius: Float
    ) {
        for (i in 0..sectors) {
            // The lock sits 0.25 radius above the text baseline of its slot.
            val bitmap = if (isEnabled) lockBitmap else inactiveLockBitmap
            canvas.drawBitmap(
                bitmap,
                centerX - offsetX - lockWidthOffset,
                centerY - offsetY - lockWidthOffset - (radius * 0.25f),
                sectorPaint
            )

            canvas.drawText(
                textValues[i],
                centerX - offsetX - textMeasures[i],
                centerY - offsetY,
                sectorPaint
            )
            canvas.rotate(sectorDegree, centerX, centerY)
        }
    }

    /**
     * Each dot is drawn at the top of the rim in the white set by onLayout, then a smaller gold
     * disc goes on top. The paint is reset to white afterwards so the next dot starts white again.
     */
    private fun drawLittleCircles(canvas: Canvas, centerX: Float, centerY: Float) {
        for (i in 0 until littleCirclesNumber) {
            canvas.drawCircle(centerX, centerYOfNewCircle, bigCircleRadius, littleCirclePaint)
            littleCirclePaint.color = getColorInt(if (isEnabled) KEY_GOLD else KEY_GOLD_DARK)
            canvas.drawCircle(centerX, centerYOfNewCircle, littleCircleRadius, littleCirclePaint)
            littleCirclePaint.color = getColorInt(if (isEnabled) KEY_WHITE else KEY_WHITE_DARK)
            canvas.rotate(circlesDegree, centerX, centerY)
        }
    }

    /**
     * Sets the values and the slot angle: 5 values give 6 slots of 60 degrees and 12 rim dots.
     * requestLayout makes onLayout recompute circlesDegree and rebuild the texts with the current
     * text size.
     */
    fun updateItems(list: List<Int>) {
        this.values = list

        sectorDegree = 360f / (list.size + 1f)
        littleCirclesNumber = (list.size + 1) * 2

        initStrings()
        requestLayout()
    }

    /**
     * Ignores the measure modes and uses the smaller of the two given sizes for a square: 1080 by
     * 600 gives 600 by 600.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val diameter = min(
            View.MeasureSpec.getSize(widthMeasureSpec),
            View.MeasureSpec.getSize(heightMeasureSpec)
        )
        setMeasuredDimension(diameter, diameter)
    }

    private fun widthWithPadding(): Int {
        return width - this.paddingRight - this.paddingLeft
    }

    private fun heightWithPadding(): Int {
        return height - this.paddingBottom - this.paddingTop
    }

    /**
     * Runs an endless linear spin of two turns per second around the centre, and does nothing
     * while disabled. Each cycle ends at 720 degrees, a whole number of turns, so the wheel is
     * upright whenever a cycle ends.
     */
    fun startAnimation() {
        if (!isEnabled) return
        val spinAnim = RotateAnimation(
            0F, 360F * 2,
            centerX,
            centerY
        )
        spinAnim.interpolator = LinearInterpolator()
        spinAnim.repeatCount = Animation.INFINITE
        spinAnim.duration = SPIN_ANIM_DURATION
        startAnimation(spinAnim)
        startAnimation(spinAnim)
    }

    /**
     * Setting repeatCount to 0 lets the running spin finish its current cycle. Its end listener
     * then starts the stopping spin from angle 0, which matches the upright pose the spin ended
     * in. If no animation is running, nothing is scheduled and animationEnd is never called.
     */
    fun stopAnimationAtPos(pos: Int) {
        if (!isEnabled) return
        animation?.setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animation) {
                startStopAnimationAt(pos)
            }
        })
        animation?.repeatCount = 0
    }

    /**
     * Turning clockwise by 2160 minus the slot angle equals six turns less that angle, which
     * brings slot pos + 1 from endDegree back to the top. For 5 values and pos 2, endDegree is
     * about 180 and the wheel turns about 1980 degrees.
     */
    private fun startStopAnimationAt(pos: Int) {
        val endDegree = sectorDegree(pos)
        val endAngle = 360 * 6 - endDegree
        val rotateAnim = RotateAnimation(0f, endAngle, centerX, centerY)
        rotateAnim.interpolator = DecelerateInterpolator(SPEED_RATE.toFloat())
        // Uses integer Long math. For 5 values and pos 2: 3000 / 6 = 500, then 360 - 500 = -140,
        // plus 12000 gives 11860 ms; pos 0 gives 360 - 166 + 12000 = 12194 ms.
        rotateAnim.duration =
            (360 - ((pos + 1) * (1000L)) / (values.size + 1)) + (SPIN_ANIM_DURATION * 3 * 4)
        // Keeps the wheel at the final angle after the animation ends instead of snapping back
        // upright.
        rotateAnim.fillAfter = true
        rotateAnim.isFillEnabled = true

        rotateAnim.setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animation) {
                animationEnd?.invoke()
            }
        })
        startAnimation(rotateAnim)
    }

    /**
     * Slot 0 holds "?", so value index i sits in slot i + 1. Any index past the list returns 0,
     * which stops on "?". The step matches the drawn one: for 5 values it is 360 / 6 = 60, so
     * index 2 gives 180 plus a random -14..14.
     */
    private fun sectorDegree(index: Int): Float {
        if (index >= values.size) return 0f
        return (index + 1f) * (360f / (values.size + 1)) + (AppUtils.randomInRange(-14..14))
    }

    /**
     * requestLayout reruns onLayout so the paints switch between normal and dark colors, and
     * invalidate redraws the view.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        requestLayout()
        invalidate()
    }
}
