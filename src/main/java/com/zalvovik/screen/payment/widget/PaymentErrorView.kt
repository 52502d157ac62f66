/*
 * Shows a payment error message with a retry action that forwards to a caller-supplied lambda. The
 * layout is inflated in init and then bound by ButterKnife. Clicks reach retry(), which calls the
 * wrapped listener only after setRetryListener has been called. Until then a tap does nothing.
 */
package com.zalvovik.screen.payment.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.zalvovik.R

class PaymentErrorView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface RetryListener {
        fun onRetry()
    }

    /**
     * Lateinit, so it must not be read before ButterKnife.bind has run in init.
     */
    @BindView(R.id.tvErrorMessage)
    lateinit var tvErrorMessage: TextView

    private var retryListener: RetryListener? = null

    init {
        inflate(context, R.layout.view_payment_error, this)
        // Binding must follow inflate, because the bound view and click target exist only after
        // view_payment_error has been added to this layout.
        ButterKnife.bind(this)
    }

    @OnClick
    fun retry() {
        retryListener?.onRetry()
    }

    /**
     * Each call replaces the previous listener, so only the most recent lambda runs on retry.
     */
    fun setRetryListener(listener: () -> Unit) {
        retryListener = RetryListenerWrapper(listener)
    }

    fun setError(error: String) {
        tvErrorMessage.text = error
    }

    /**
     * Adapts a plain Kotlin lambda to RetryListener, so callers never implement the interface
     * themselves.
     */
    private class RetryListenerWrapper(
      private val listener: () -> Unit
    ) : RetryListener {

        override fun onRetry() {
            listener()
        }
    }
}
