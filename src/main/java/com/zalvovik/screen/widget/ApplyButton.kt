/*
 * Three-state apply button that inflates its own layout and switches between an apply label, a
 * progress spinner and a done check mark. Each setter rewrites every child's visibility, text,
 * colour, alpha and enabled flag, then records the state, so the setters can be called in any
 * order. state starts as NotApplied, but the children keep the layout's look until a setter runs.
 */
package com.zalvovik.screen.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.screen.core.view.setVisible

/**
 * Кнопка "Применить"
 */
class ApplyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class ApplyState {
        NotApplied, Loading, Applied
    }

    // По-умолчанию не использована
    var state: ApplyState = ApplyState.NotApplied

    @BindView(R.id.ivVoucherApplied)
    lateinit var ivVoucherApplied: ImageView
    @BindView(R.id.pbVoucherIsAppling)
    lateinit var pbVoucherIsAppling: ProgressBar
    @BindView(R.id.vgApplyLayout)
    lateinit var vgApplyLayout: ViewGroup
    @BindView(R.id.tvVoucherApply)
    lateinit var tvVoucherApply: TextView

    init {
        View.inflate(context, R.layout.apply_btn_layout, this)
        // Binding must come after inflation, because the BindView fields are looked up among the
        // children just added.
        ButterKnife.bind(this)

        // Окраска ProgressBar на версиях до Android 5
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // SRC_IN keeps the spinner's shape but paints it brandYellow.
            pbVoucherIsAppling.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(context, R.color.brandYellow),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Returns the last state recorded by a setter or assigned to state directly.
     */
    fun getApplyState(): ApplyState = state

    fun setNotApplied() {
        vgApplyLayout.isEnabled = true
        pbVoucherIsAppling.setVisible(false)
        ivVoucherApplied.setVisible(false)
        // The label is upper-cased using the device's default locale.
        tvVoucherApply.text = resources.getString(R.string.apply).uppercase(java.util.Locale.getDefault())
        tvVoucherApply.isEnabled = true
        tvVoucherApply.setTextColor(Color.BLACK)
        tvVoucherApply.alpha = 1f
        state = ApplyState.NotApplied
    }

    fun setIsLoading() {
        // vgApplyLayout and the label are disabled here and in setIsApplied, and enabled only in
        // setNotApplied.
        vgApplyLayout.isEnabled = false
        pbVoucherIsAppling.setVisible(true)
        ivVoucherApplied.setVisible(false)
        tvVoucherApply.text = resources.getString(R.string.apply).uppercase(java.util.Locale.getDefault())
        tvVoucherApply.setTextColor(Color.WHITE)
        // Half alpha dims the label while the spinner shows.
        tvVoucherApply.alpha = 0.5f
        tvVoucherApply.isEnabled = false
        state = ApplyState.Loading
    }

    fun setIsApplied() {
        vgApplyLayout.isEnabled = false
        pbVoucherIsAppling.setVisible(false)
        ivVoucherApplied.setVisible(true)
        tvVoucherApply.text = resources.getString(R.string.applied).uppercase(java.util.Locale.getDefault())
        tvVoucherApply.setTextColor(Color.WHITE)
        tvVoucherApply.alpha = 1.0f
        tvVoucherApply.isEnabled = false
        state = ApplyState.Applied
    }

}
