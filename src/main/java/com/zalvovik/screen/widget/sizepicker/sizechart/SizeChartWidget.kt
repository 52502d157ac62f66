/*
 * Shows sizes as tabbed size-chart pages, reports the size on the visible page when the select
 * button is tapped, and calls a dismiss callback from the close icon or a fast downward fling.
 * setUp must run before setSizes, setSelectedSize or setOnSelectClickListener, since each of them
 * reaches the lateinit pagerAdapter. Sizes should be set before a selection, because selection
 * only moves the pager to a size already in the list.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart

import android.annotation.SuppressLint
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.design.widget.TabLayout
import android.support.v4.view.GestureDetectorCompat
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife

import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.domain.Optional
import com.zalvovik.screen.core.view.gesture.SimpleGestureListener
import com.zalvovik.screen.widget.sizepicker.SizeItem

class SizeChartWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.btnSelect) protected lateinit var btnSelect: Button
    @BindView(R.id.tabLayout) protected lateinit var tabLayout: TabLayout
    @BindView(R.id.vPager) protected lateinit var viewPager: ViewPager
    @BindView(R.id.ivClose) protected lateinit var ivClose: ImageView

    private lateinit var pagerAdapter: SizesPagerAdapter
    private var onFlingDownListener: (() -> Unit)? = null

    /**
     * Setting a size jumps the pager to its page, found by equality in the adapter's list; null,
     * or a size missing from the list (indexOf gives -1), leaves the page unchanged.
     */
    private var selectedSize: SizeItem? = null
        set(value) {
            field = value
            if (value != null) {
                val index = pagerAdapter.sizes.indexOf(value)
                if (index != -1) {
                    viewPager.currentItem = index
                }
            }
        }

    init {
        View.inflate(context, R.layout.view_size_chart, this)
        ButterKnife.bind(this)
        setBackgroundResource(R.color.white)
        viewPager.offscreenPageLimit = 0
        // Consume clicks on the widget itself
        setOnClickListener {  }
        ivClose.setOnClickListener {
            // The close icon shares the fling callback, so both dismiss paths run the same
            // listener.
            onFlingDownListener?.invoke()
        }
    }

    private val detector: GestureDetectorCompat = GestureDetectorCompat(getContext(), object : SimpleGestureListener() {
        // Claiming the down event keeps the detector receiving the rest of the gesture; without it
        // onFling would not fire.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Positive velocityY means a downward swipe, in pixels per second: 1500 triggers the
            // callback, while 800 or an upward -1500 does not.
            if (velocityY > FLING_VELOCITY_THRESHOLD) {
                onFlingDownListener?.invoke()
                return true
            }
            return false
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    })

    companion object {
        private const val FLING_VELOCITY_THRESHOLD = 1000
    }

    fun setUp(host: Controller) {
        pagerAdapter = SizesPagerAdapter(host)
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
    }

    fun setOnSelectClickListener(listener: (SizeItem) -> Unit) {
        btnSelect.setOnClickListener {
            // Reads whichever page is on screen at tap time, not the selectedSize field, so a
            // swipe after setSelectedSize changes what is reported.
            listener(pagerAdapter.sizes[viewPager.currentItem])
        }
    }

    fun setOnFlingDownListener(listener: () -> Unit) {
        onFlingDownListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }

    fun setSizes(sizes: List<SizeItem>, target: String) {
        pagerAdapter.target = target
        pagerAdapter.sizes = sizes
    }

    fun setSelectedSize(selectedSize: Optional<SizeItem>) {
        this.selectedSize = selectedSize.get()
    }
}
