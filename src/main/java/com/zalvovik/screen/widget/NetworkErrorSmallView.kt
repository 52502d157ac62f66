/*
 * Compact retry panel inflated from view_network_error_small. A click handled by retry() is
 * forwarded to the registered OnNetworkSmallRetryClickListener. That listener is either passed in
 * directly or wrapped around a lambda.
 */
package com.zalvovik.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import butterknife.ButterKnife
import butterknife.OnClick
import com.zalvovik.R

class NetworkErrorSmallView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_network_error_small, this)
        ButterKnife.bind(this, this)
    }

    @OnClick
    fun retry() {
        // Ignored while no listener is registered; setting a new listener replaces the old one.
        retryListener?.onNetworkSmallRetryClick()
    }

    private var retryListener: OnNetworkSmallRetryClickListener? = null

    fun setRetryListener(retryListener: OnNetworkSmallRetryClickListener) {
        this.retryListener = retryListener
    }

    /**
     * Adapter for Kotlin callers: the lambda is captured and run on each retry click.
     */
    fun setRetryListener(retryListener: () -> Unit) {
        this.retryListener = object : OnNetworkSmallRetryClickListener {
            override fun onNetworkSmallRetryClick() {
                retryListener()
            }
        }
    }

    interface OnNetworkSmallRetryClickListener {
        fun onNetworkSmallRetryClick()
    }
}
