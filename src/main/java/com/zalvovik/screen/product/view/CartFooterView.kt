/*
 * Footer bar with a price, a secondary title and a buy button that swaps with a progress bar while
 * loading. The constructor inflates the layout, binds the child views, then reads the button text
 * and secondary title from XML attributes. The button text is stored in buttonText and shown only
 * while the button is enabled; when it is disabled, refreshButtonText shows the select_products
 * string instead. Button visibility combines the loading flag with buyBtnAvailable, so a button
 * made unavailable stays hidden after loading ends.
 */
package com.zalvovik.screen.product.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.support.constraint.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils

class CartFooterView : ConstraintLayout {

    @BindView(R.id.button)
    protected lateinit var button: Button
    @BindView(R.id.tvPrice)
    protected lateinit var tvPrice: TextView
    @BindView(R.id.tvSecondaryTitle)
    protected lateinit var tvSecondaryTitle: TextView
    @BindView(R.id.progressBar)
    protected lateinit var progressBar: ProgressBar
    @BindView(R.id.tvSecondaryTitleOldPrice)
    protected lateinit var tvSecondaryTitleOldPrice: TextView

    /**
     * Label for the enabled button; it is kept here so it can be restored after the button has
     * shown the disabled label.
     */
    private var buttonText = ""
    private var secondaryTitleText = ""
    /**
     * Read by setIsLoading so that loading ending does not bring back a button that was made
     * unavailable.
     */
    private var buyBtnAvailable = true

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflating and binding must come first, because setButtonText below writes to the bound
        // button.
        View.inflate(context, R.layout.view_cart_footer, this)
        ButterKnife.bind(this)

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FooterView, 0, 0)

            try {
                // Goes through setButtonText rather than the field, so the button shows the label,
                // or the disabled text, right away.
                setButtonText(typedArray.getString(R.styleable.FooterView_cfButtonText) ?: "")
                secondaryTitleText = typedArray.getString(R.styleable.FooterView_cfSecondaryTitle) ?: ""
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }

        // Also runs when attrs is null, which leaves the title empty.
        tvSecondaryTitle.text = secondaryTitleText
    }

    private fun setButtonText(buttonText: String) {
        this.buttonText = buttonText
        refreshButtonText()
    }

    fun setPrice(price: String) {
        tvPrice.text = price
    }

    fun setBuyBtnEnabled(isEnabled: Boolean) {
        button.setEnabled(isEnabled)
        // Must follow setEnabled, because refreshButtonText picks the label from button.isEnabled.
        refreshButtonText()
    }

    fun setOnButtonClickListener(action: () -> Unit) {
        button.setOnClickListener(ButtonActionClickListenerAlt(action))
    }

    fun setOnButtonClick(action: () -> Unit) {
        button.setOnClickListener(ButtonActionClickListener(action))
    }

    fun setIsLoading(isLoading: Boolean) {
        ViewUtils.setVisible(progressBar, isLoading)
        // Example: with isLoading false and buyBtnAvailable false, the progress bar hides and the
        // button also stays hidden.
        ViewUtils.setVisible(button, !isLoading && buyBtnAvailable)
    }

    fun setBuyBtnText(text: String) {
        setButtonText(text)
    }

    fun setBuyBtnAvailable(buyBtnAvailable: Boolean) {
        this.buyBtnAvailable = buyBtnAvailable
        // Sets visibility directly and does not consult the loading state.
        ViewUtils.setVisible(button, buyBtnAvailable)
    }

    fun setBuyBtnTextCaps(allCaps: Boolean) {
        button.setAllCaps(allCaps)
    }

    private fun refreshButtonText() {
        // Example: with buttonText "Buy" and the button disabled, the select_products string is
        // shown; re-enabling shows "Buy" again.
        button.setText(if (button.isEnabled) buttonText else context.getString(R.string.select_products))
    }

}
