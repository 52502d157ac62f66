/*
 * Wraps a spinning WheelWidget with an arrow and a round spin button, and forwards the wheel calls
 * to it. Taps on the button go into a subject whose stream passes only the first tap of each burst
 * to the listener given to setOnClickListener. On first layout the button is sized from the view.
 * The stream's subscription is held in a composite that dispose clears.
 */
package com.zalvovik.screen.widget.wheel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView

import butterknife.BindView
import butterknife.ButterKnife

import com.zalvovik.R
import com.zalvovik.screen.core.rx.CallbackObserver

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class FortuneWheelWidget @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0)  : FrameLayout(context, attrs, defStyleAttr){
    @BindView(R.id.base_wheel)
    lateinit var  wheel : WheelWidget
    @BindView(R.id.ivArrow)
    lateinit var  ivArrow : ImageView
    @BindView(R.id.tvSpin)
    lateinit var  tvSpin : AppCompatTextView

    private val compositeDisposable = CompositeDisposable()
    private var listener: View.OnClickListener? = null
    private val clickObservable = BehaviorSubject.create<View>()
    private var tvResized = false
    private lateinit var  spinText: String

    init {
        View.inflate(context, R.layout.view_fortune_wheel, this)
        ButterKnife.bind(this)
        if(attrs != null) {
            val typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.FortuneWheel, 0, 0)
            try {
                // A missing text attribute gives an empty label; without attrs the text stays as
                // inflated.
                spinText = typedArray.getString(R.styleable.FortuneWheel_fwSpinText) ?: ""
                tvSpin.setText(spinText)
            } finally {
                typedArray.recycle()
            }
        }
        // Each window closes when five seconds pass with no tap, and take(1) keeps its first tap:
        // taps at 0s, 2s and 4s yield only the 0s one, the window closes at 9s, and a tap at 10s
        // passes again.
        clickObservable.share().window(clickObservable
                .share()
                .debounce(5, TimeUnit.SECONDS))
                .flatMap({ it.take(1) })
                .doOnSubscribe(Consumer<Disposable> { compositeDisposable.add(it) })
                .doOnNext(Consumer<View> { listener?.onClick(it) })
                .subscribe(CallbackObserver())

        // Taps reach the listener only through the stream, never directly.
        tvSpin.setOnClickListener { clickObservable.onNext(it) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The flag makes the sizing run once, so later size changes keep the first size.
        if(tvResized == false) {
            tvResized = true
            val size = Math.min(getWidth(), getHeight())
            // The button takes 30 percent of the shorter side; for example, 400 by 600 gives 120
            // pixels square.
            val spinSize = (size * 0.3f).toInt()
            tvSpin.height = spinSize
            tvSpin.width = spinSize
            tvSpin.invalidate()
        }
    }

    fun startAnimation() {
        wheel.startAnimation()
        // The button stays unclickable until a caller passes true to setButtonClickable.
        setButtonClickable(false)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The listener is stored rather than set on this view, so taps on the frame itself are not
        // reported.
        this.listener = listener
    }

    fun stopAnimationAtPos(position: Int) {
        wheel.stopAnimationAtPos(position)
    }

    fun setValues(values: List<Int>) {
        wheel.updateItems(values)
    }

    fun setAnimationSpinEndListener(listener: () -> Unit) {
        wheel.animationEnd = listener
    }

    fun setButtonClickable(clickable: Boolean) {
        Timber.d(clickable.toString())
        tvSpin.setClickable(clickable)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        tvSpin.setEnabled(enabled)
        tvSpin.setBackground(ContextCompat.getDrawable(getContext(), if (enabled) R.drawable.circle_yellow else R.drawable.circle_yellow_disabled))
        tvSpin.setTextColor(ContextCompat.getColor(getContext(), if (enabled) R.color.black else R.color.gray_13))
        ivArrow.setImageResource(if (enabled) R.drawable.wheel_arrow_illustration else R.drawable.inactive_wheel_arrow_illustration)
        wheel.setEnabled(enabled)
    }

    fun dispose() {
        // After disposing, taps no longer reach the listener.
        compositeDisposable.dispose()
    }
}
