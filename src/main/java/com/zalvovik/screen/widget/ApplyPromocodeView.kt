/*
 * Promo code input with an apply button that hands the typed text to a callback, and that exposes
 * edits as an Rx stream. The view clears an error on the input layout by itself once the field
 * holds text, while setError shows or clears it from outside. setPromocodeAppliedVisibility swaps
 * the input row for an applied marker.
 */
package com.zalvovik.screen.widget

import android.content.Context
import android.support.design.widget.TextInputLayout
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.zalvovik.R
import com.zalvovik.screen.core.filter.SimpleTextWatcher
import com.zalvovik.screen.core.view.setVisible
import io.reactivex.Observable

class ApplyPromocodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tilPromocode: TextInputLayout
    private val etPromocode: EditText
    private val btnApply: View
    private val vPromocodeApplied: View

    init {
        inflate(context, R.layout.view_apply_promocode, this)

        tilPromocode = findViewById(R.id.tilPromocode)
        etPromocode = findViewById(R.id.etPromocode)
        btnApply = findViewById(R.id.btnApply)
        vPromocodeApplied = findViewById(R.id.vPromocodeApplied)

        val verticalPaddingDp = 16f
        // Converts 16dp to pixels by density, so a density of 3.0 gives 48 px at top and bottom.
        val verticalPaddingPx = (verticalPaddingDp * resources.displayMetrics.density).toInt()
        setPadding(0, verticalPaddingPx, 0, (verticalPaddingDp * resources.displayMetrics.density).toInt())

        etPromocode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Emptying the field keeps any error; only non-empty text removes it.
                if (etPromocode.text.isNotEmpty()) {
                    tilPromocode.error = null
                }
            }
        })
    }

    fun setOnApplyClick(action: (promocode: String) -> Unit) {
        btnApply.setOnClickListener { action(etPromocode.text.toString()) }
    }

    fun observePromocodeChanges(): Observable<String> =
        RxTextView.afterTextChangeEvents(etPromocode)
            .skipInitialValue()
            .map { "${it.editable()}" }

    fun setPromocodeAppliedVisibility(promocodeAppliedVisible: Boolean) {
        vPromocodeApplied.setVisible(promocodeAppliedVisible)
        // INVISIBLE rather than GONE keeps the input row's space while the applied marker is
        // shown.
        tilPromocode.visibility = if (promocodeAppliedVisible) View.INVISIBLE else View.VISIBLE
        etPromocode.visibility = if (promocodeAppliedVisible) View.INVISIBLE else View.VISIBLE
        btnApply.visibility = if (promocodeAppliedVisible) View.INVISIBLE else View.VISIBLE
    }

    fun setError(error: String?) {
        tilPromocode.error = error
    }

    fun clearInput() {
        etPromocode.text.clear()
    }

}
