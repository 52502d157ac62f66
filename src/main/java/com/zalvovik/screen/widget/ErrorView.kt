/*
 * Full-screen error panel. The constructor reads the gravity attribute, then init() inflates
 * view_network_error, binds the views, and forces vertical orientation and a white background.
 * Callers either set the texts directly through setErrorMessage and setRetryHint, or apply one of
 * the two preset configurations. A registered retry callback receives the clicks that the click
 * handler forwards.
 */
package com.zalvovik.screen.widget

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.zalvovik.R

class ErrorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    @BindView(R.id.tvErrorDescription)
    lateinit var tvErrorDescription: TextView
    @BindView(R.id.btnRetry)
    lateinit var btnRetry: Button
    @BindView(R.id.tvErrorMessage)
    lateinit var tvErrorMessage: TextView
    @BindView(R.id.ivLogo)
    lateinit var ivLogo: ImageView

    private var retryButtonText: String? = null
    private var errorText: String? = null

    init {
        // Only android:gravity is read from the LinearLayoutCompat styleable; when the layout XML
        // omits it, the panel defaults to Gravity.CENTER.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutCompat, defStyleAttr, 0)
        this.gravity = typedArray.getInt(R.styleable.LinearLayoutCompat_android_gravity, Gravity.CENTER)
        // The typed array is recycled before init() inflates children, since nothing else needs
        // it.
        typedArray.recycle()

        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_network_error, this)
        // Binding must follow inflation, because the @BindView targets exist only once the
        // layout's children are attached to this view.
        ButterKnife.bind(this, this)

        orientation = LinearLayoutCompat.VERTICAL
        isClickable = false
        setBackgroundColor(Color.WHITE)
        if (!TextUtils.isEmpty(retryButtonText)) {
            btnRetry.text = retryButtonText
        }
        if (!TextUtils.isEmpty(errorText)) {
            tvErrorMessage.text = errorText
        }
    }

    @OnClick
    fun retry() {
        // Does nothing until a listener is set; each setRetryListener call replaces the previous
        // listener.
        retryListener?.onClick()
    }

    private var retryListener: OnRetryClickListener? = null

    fun setRetryListener(retryListener: OnRetryClickListener) {
        this.retryListener = retryListener
    }

    /**
     * Wraps a Kotlin lambda in an OnRetryClickListener, so both overloads store the same kind of
     * listener.
     */
    fun setRetryListener(retryListener: () -> Unit) {
        this.retryListener = object : OnRetryClickListener {
            override fun onClick() {
                retryListener()
            }
        }
    }

    fun setErrorMessage(errorMessage: String) {
        // The text is kept in errorText as well as shown, unlike setRetryHint, which only changes
        // the button.
        this.errorText = errorMessage
        this.tvErrorMessage.text = errorMessage
    }

    fun setRetryHint(hint: String) {
        this.btnRetry.text = hint
    }

    interface OnRetryClickListener {
        fun onClick()
    }

    /**
     * Overwrites the logo, title, description and button text at once. A later setErrorMessage or
     * setRetryHint call still replaces the matching text.
     */
    fun configureScanErrorScreen() {
        ivLogo.setImageResource(R.drawable.group_93)

        tvErrorMessage.text = context.getString(R.string.product_not_found)
        tvErrorDescription.text = context.getString(R.string.sorry_we_did_not_recognize_the_product)
        btnRetry.text = context.getString(R.string.try_again)
    }

    fun configureNetworkErrorScreen() {
        ivLogo.setImageResource(R.drawable.logo_error_internet)

        tvErrorMessage.text = context.getString(R.string.no_internet_connection)
        tvErrorDescription.text = context.getString(R.string.check_your_internet_connection_and_try_again)
        btnRetry.text = context.getString(R.string.network_error_refresh_text)
    }
}
