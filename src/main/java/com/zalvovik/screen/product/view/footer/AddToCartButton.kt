/*
 * Builds a composite add-to-cart button. The constructor inflates its layout, binds four child
 * views and applies a default background and padding. Optional XML attributes can then override
 * the label, background, loading text color and spinner. Callers switch the button between normal,
 * disabled and loading states, and each state method sets the visibility of all four children so
 * that only the matching text shows.
 */
package com.zalvovik.screen.product.view.footer

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.utils.getColorOrNull
import com.zalvovik.utils.getResourceIdOrNull

class AddToCartButton @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleArr: Int = 0) : ConstraintLayout(context, attrs, defStyleArr) {

    @BindView(R.id.tvTextNormal)
    lateinit var tvTextNormal: TextView
    @BindView(R.id.tvTextDisabled)
    lateinit var tvTextDisabled: TextView
    @BindView(R.id.tvTextLoading)
    lateinit var tvTextLoading: TextView
    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar
    // When true, the button is not disabled while loading
    private var keepEnabled = false

    init {
        View.inflate(context, R.layout.v_btn_add_to_cart, this)
        ButterKnife.bind(this)
        // Set before the attributes are read, so an atcBackground attribute below can replace it.
        setBackgroundResource(R.drawable.btn_add_to_cart_background)
        // Converts 8 dp to pixels: at a density of 2.0 this gives 16 px, and toInt truncates any
        // fraction.
        val paddingHorizontal = (context.resources.displayMetrics.density * 8f).toInt()
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)

        if (attrs != null) {
            val typedArray = context.theme
                .obtainStyledAttributes(attrs,
                                        R.styleable.AddToCartButton,
                                        0,
                                        0)

            // An absent attribute leaves the layout's own value.
            val textNormal: String? = typedArray.getString(R.styleable.AddToCartButton_atcTextNormal)
            textNormal?.let { tvTextNormal.text = it }

            val backgroundResId = typedArray.getResourceIdOrNull(R.styleable.AddToCartButton_atcBackground)
            backgroundResId?.let { setBackgroundResource(it) }

            val loadingTextColor: Int? = typedArray.getColorOrNull(R.styleable.AddToCartButton_atcLoadingTextColor)
            loadingTextColor?.let { tvTextLoading.setTextColor(it) }

            val spinnerDrawableResId = typedArray
                .getResourceIdOrNull(R.styleable.AddToCartButton_atcSpinnerDrawable)
            spinnerDrawableResId?.let {
                // If the drawable cannot be loaded, the progress bar keeps the drawable from the
                // layout.
                ContextCompat.getDrawable(context, spinnerDrawableResId)
                    ?.let { spinnerDrawable ->
                        progressBar.indeterminateDrawable = spinnerDrawable
                    }
            }
            // Releases the typed array once every attribute has been read, so it must not be used
            // after this.
            typedArray.recycle()
        }
    }

    fun showNormal() {
        isEnabled = true
        // showLoading turns clicks off, so returning to normal must turn them back on;
        // showDisabled leaves clickability as it was.
        isClickable = true
        tvTextNormal.setVisible()
        // INVISIBLE rather than GONE keeps the hidden views' space, so the button does not change
        // size between states.
        tvTextDisabled.visibility = View.INVISIBLE
        tvTextLoading.visibility = View.INVISIBLE
        progressBar.visibility = View.INVISIBLE
    }

    fun showDisabled() {
        isEnabled = false
        tvTextNormal.visibility = View.INVISIBLE
        tvTextDisabled.setVisible()
        tvTextLoading.visibility = View.INVISIBLE
        progressBar.visibility = View.INVISIBLE
    }

    fun showLoading() {
        if (!keepEnabled) {
            isEnabled = false
        }
        isClickable = false
        tvTextNormal.visibility = View.INVISIBLE
        tvTextDisabled.visibility = View.INVISIBLE
        // The loading text repeats whatever label the normal state shows, including one set from
        // atcTextNormal.
        tvTextLoading.text = tvTextNormal.text
        tvTextLoading.setVisible()
        progressBar.setVisible()
    }
}
