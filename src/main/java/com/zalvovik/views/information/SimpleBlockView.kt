/*
 * A compound block row that inflates view_simple_block, binds its children with ButterKnife and
 * hides the optional parts. XML attributes from the SimpleBlockView styleable then fill in header,
 * title, body and icons. Each text setter reveals its view, so text that is never set leaves no
 * empty row. Click handling goes to the inner FrameLayout rather than the block itself.
 */
package com.zalvovik.views.information

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils

class SimpleBlockView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.view_block_image) protected lateinit var ivIcon: ImageView
    @BindView(R.id.ivRightIcon) protected lateinit var ivRightIcon: ImageView

    @BindView(R.id.view_header) protected lateinit var tvHeader: TextView
    @BindView(R.id.view_block_title) protected lateinit var tvTitle: TextView
    @BindView(R.id.view_block_body) protected lateinit var tvBody: TextView

    @BindView(R.id.view_block_sub_title) protected lateinit var tvSubTitle: TextView

    @BindView(R.id.view_block_layout) protected lateinit var llBlockView: FrameLayout

    init {
        inflate(context, R.layout.view_simple_block, this)
        // Binding must follow inflation, because the annotated ids are looked up among the freshly
        // inflated children. Touching a lateinit field before this would throw.
        ButterKnife.bind(this)

        // The subtitle and right icon are not hidden here and keep their layout defaults until
        // attributes or setters change them.
        tvHeader.visibility = View.GONE
        tvTitle.visibility = View.GONE
        tvBody.visibility = View.GONE
        ivIcon.visibility = View.GONE

        // Attributes are null when the view is built from code, and then only the hidden defaults
        // above apply.
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.SimpleBlockView,
                    0, 0)

            try {
                array.getString(R.styleable.SimpleBlockView_sbHeader)?.let { setHeader(it) }
                array.getString(R.styleable.SimpleBlockView_sbTitle)?.let { setTitle(it) }
                array.getString(R.styleable.SimpleBlockView_sbBody)?.let { setBody(it) }

                // An unset sbRightIcon falls back to the white chevron drawable.
                val rightIcon = array.getResourceId(R.styleable.SimpleBlockView_sbRightIcon, R.drawable.ic_chevron_right_white_24dp)
                ivRightIcon.setImageResource(rightIcon)

                // An absent sbRightIconVisible reads as false.
                val visibleIcon = array.getBoolean(R.styleable.SimpleBlockView_sbRightIconVisible, false)
                ViewUtils.setVisible(ivRightIcon, visibleIcon)

                // -1 means no left icon was given
                val icon = array.getResourceId(R.styleable.SimpleBlockView_sbIcon, -1)
                if (icon != -1) {
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(context, icon))
                    ViewUtils.setVisible(ivIcon)
                } else {
                    ViewUtils.hide(ivIcon)
                }
            } finally {
                // Recycling in finally returns the TypedArray even if a setter or drawable lookup
                // throws.
                array.recycle()
            }
        }
    }

    fun setTitle(text: String) {
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = text
    }

    fun setHeader(text: String) {
        tvHeader.visibility = View.VISIBLE
        tvHeader.text = text
    }

    fun setBody(text: String) {
        tvBody.visibility = View.VISIBLE
        tvBody.text = text
    }

    /**
     * The default argument makes a bare setRightIconVisibility() call mean visible.
     */
    fun setRightIconVisibility(visible: Boolean = true) {
        ViewUtils.setVisible(ivRightIcon, visible)
    }

    fun setOnLayoutClickListener(listener: View.OnClickListener) {
        llBlockView.setOnClickListener(listener)
    }

    /**
     * Both click setters target llBlockView, so the later call replaces any earlier listener.
     */
    fun setOnLayoutClick(listener: () -> Unit) {
        llBlockView.setOnClickListener(LayoutClickListener(listener))
    }

    /**
     * Grey title in the plain typeface, the look of the merchant block's title beside it.
     */
    fun applyStyle() {
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.checkout_header_gray))
        tvTitle.typeface = Typeface.DEFAULT
    }

    fun setSubTitle(date: String) {
        // Blank input, such as "" or "  ", changes nothing and leaves the previous subtitle text
        // and visibility in place.
        if (date.isNotBlank()) {
            ViewUtils.setVisible(tvSubTitle)
            tvSubTitle.text = date
        }
    }
}
