/*
 * Shows a countdown banner with the minutes and seconds left until dealEndDate, and hides itself
 * once that moment passes or no date is set. The constructor inflates the layout, applies optional
 * auto-size, text size and padding attributes, and then fixes gravity, orientation and background.
 * setDealEndDate and onAttachedToWindow both stop any running timer before starting a one-second
 * RxJava interval that calls updateCounter on the main thread. onDetachedFromWindow disposes that
 * interval. timerDisposable is the only shared timer state, and the stop-before-start order keeps
 * at most one interval running.
 */
package com.zalvovik.screen.widget

import android.content.Context
import android.support.annotation.Dimension
import android.support.v4.widget.TextViewCompat
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import java.util.concurrent.TimeUnit

class DealOfTheHourView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.tvTimeLeft)
    lateinit var tvTimeLeft: TextView

    @BindView(R.id.tvDoHTitle)
    lateinit var tvTitle: TextView

    /**
     * When null, updateCounter hides the view and leaves the time text untouched.
     */
    private var dealEndDate: DateTime? = null

    /**
     * stopTimer disposes this but keeps the reference; only onDetachedFromWindow clears it.
     */
    private var timerDisposable: Disposable? = null

    companion object {
        /**
         * These bounds are in sp and apply only to the title's uniform auto-size, with a 1sp step.
         */
        private const val MAX_FONT_SIZE_SP = 12
        private const val MIN_FONT_SIZE_SP = 6
        @Dimension(unit = Dimension.DP)
        private const val DEFAULT_HEIGHT_DP = 40
    }

    init {
        inflate(context, R.layout.view_deal_of_the_hour, this)
        ButterKnife.bind(this)

        attrs?.let {
            context.theme.obtainStyledAttributes(
                    it, R.styleable.DealOfTheHourView, 0, 0
            ).apply {
                try {
                    // Auto-size defaults to on when the attribute is absent. It is set up only
                    // when attrs were passed at all.
                    val uniformTextSize = getBoolean(R.styleable.DealOfTheHourView_dohTextAutoSize, true)

                    if (uniformTextSize) {
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                tvTitle, MIN_FONT_SIZE_SP, MAX_FONT_SIZE_SP, 1, COMPLEX_UNIT_SP
                        )
                    }
                    val textSize = getDimension(R.styleable.DealOfTheHourView_dohTextSize, 0f)
                    // The size is given in pixels; a missing or zero value keeps the layout's own
                    // sizes.
                    if (textSize > 0) {
                        tvTimeLeft.setTextSize(COMPLEX_UNIT_PX, textSize)
                        tvTitle.setTextSize(COMPLEX_UNIT_PX, textSize)
                    }
                    // The padding is added to each existing side, except the title's right
                    // padding, which is replaced. With 8px padding and a left padding of 4px, the
                    // title gets 12px on the left and 8px on the right.
                    val paddingPx = getDimension(R.styleable.DealOfTheHourView_dohPadding, 0f).toInt()
                    if (paddingPx > 0) {
                        tvTitle.setPadding(
                                tvTitle.paddingLeft + paddingPx,
                                tvTitle.paddingTop + paddingPx,
                                paddingPx,
                                tvTitle.paddingBottom + paddingPx
                        )

                        tvTimeLeft.setPadding(
                                tvTimeLeft.paddingLeft + paddingPx,
                                tvTimeLeft.paddingTop + paddingPx,
                                tvTimeLeft.paddingRight + paddingPx,
                                tvTimeLeft.paddingBottom + paddingPx
                        )
                    }
                } finally {
                    // recycle() runs even if reading an attribute throws.
                    recycle()
                }
            }
        }

        gravity = Gravity.CENTER
        orientation = LinearLayout.HORIZONTAL

        setBackgroundResource(R.color.brandYellow)
    }

    override fun onAttachedToWindow() {
        // Stopping first keeps a reattach from leaving an earlier interval running alongside the
        // new one.
        stopTimer()
        updateCounter() // show initial state
        startTimerIfNeeded()
        // This overrides any height from XML; layoutParams comes from the parent this view was
        // attached to.
        layoutParams.height = (DEFAULT_HEIGHT_DP * context.resources.displayMetrics.density).toInt()
        super.onAttachedToWindow()
    }

    private fun startTimerIfNeeded() {
        updateCounter()
        if (dealEndInFuture()) {
            // The first tick comes one second after subscribing, so the updateCounter call just
            // above sets the immediate state. observeOn moves every tick to the main thread, where
            // the views may be touched.
            timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { updateCounter() }
        } else {
            stopTimer()
            // Covers a null date or one already past.
            hideThis()
        }
    }

    fun dealEndInFuture(): Boolean {
        // True only when an end date is set and lies strictly after the current time in
        // milliseconds.
        return (dealEndDate?.millis?.minus(DateTime.now().millis)?.takeIf {
            it > 0
        } != null)
    }

    /**
     * Update state and end timer when countdown is done
     */
    private fun updateCounter() {
        // This is read separately from the clock check inside dealEndInFuture, so the two can
        // differ by a few milliseconds.
        val currentTime: DateTime = DateTime.now()
        if (!dealEndInFuture()) {
            hideThis()
            stopTimer()
        }
        dealEndDate?.let {
            // Whole seconds left, truncated. For example, 125,400 ms gives 125 s, which is 2
            // minutes and 5 seconds, shown as "02:05". Minutes are not capped, so two hours shows
            // "120:00".
            val diff = (it.millis - currentTime.millis) / DateTimeConstants.MILLIS_PER_SECOND
            val minutes: Long = diff / 60
            val seconds: Long = diff - minutes * 60
            val timeTextBuilder: StringBuilder = StringBuilder()
            when {
                // Pads single digits to two characters, for example 7 becomes "07".
                minutes < 10 -> timeTextBuilder.append("0$minutes")
                else -> timeTextBuilder.append(minutes.toString())
            }
            timeTextBuilder.append(":")
            when {
                seconds < 10 -> timeTextBuilder.append("0$seconds")
                else -> timeTextBuilder.append(seconds.toString())
            }
            tvTimeLeft.text = timeTextBuilder.toString()
            // diff can be 0 while dealEndInFuture is still true. For example, 400 ms left shows
            // "00:00", and the view is hidden here.
            if (diff <= 0) {
                hideThis()
                stopTimer()
            } else {
                showThis()
            }
        }
    }

    /**
     * A null or past date hides the view. A future date restarts the timer, and updateCounter then
     * shows the view again.
     */
    fun setDealEndDate(dealEndDate: DateTime?) {
        this.dealEndDate = dealEndDate
        stopTimer()
        startTimerIfNeeded()
    }

    private fun stopTimer() {
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    private fun hideThis() {
        // In the layout editor preview, the view stays visible even without a date.
        if (isInEditMode()) {
            return;
        }
        visibility = View.GONE
    }

    private fun showThis() {
        visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        timerDisposable = null
        super.onDetachedFromWindow()
    }
}
