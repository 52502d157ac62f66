/*
 * A compound view that reads an optional title and icon from its XML attributes, inflates its
 * layout into itself and shows them. The init block has to run in order: it reads the attributes
 * into fields, then inflates and binds, then applies the values, because the bound views exist
 * only after binding. Click listeners set on this view go to the inner container.
 */
package com.zalvovik.screen.widget.linkblockview

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import timber.log.Timber
import com.zalvovik.R

class LinkBlockView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.container) protected lateinit var container: ViewGroup
    @BindView(R.id.ivIcon) protected lateinit var ivIcon: ImageView
    @BindView(R.id.tvTitle) protected lateinit var tvTitle: TextView

    private var title = ""
    private var icon: Drawable? = null

    init {
        attrs?.let {
            // Styled attributes are read only when attrs is present, so a view built in code keeps
            // an empty title and no icon.
            val a = context.theme.obtainStyledAttributes(it, R.styleable.LinkBlockView, 0, 0)
            try {
                // A missing title attribute leaves it empty rather than null.
                title = a.getString(R.styleable.LinkBlockView_lbvTitle) ?: ""

                // -1 marks that no icon attribute was given, and then the icon stays null.
                val iconId = a.getResourceId(R.styleable.LinkBlockView_lbvIcon, -1)
                if (iconId != -1)
                    icon = ContextCompat.getDrawable(context, iconId)
            } catch (e: RuntimeException) {
                // A failure while reading is logged and construction goes on with whatever was
                // read before it.
                Timber.e(e)
            } finally {
                // Recycling in finally releases the typed array on both the success and the
                // failure path.
                a.recycle()
            }
        }

        View.inflate(context, R.layout.view_link_block, this)
        // Binding has to follow inflation, because the lateinit fields are filled from the
        // inflated children.
        ButterKnife.bind(this)
        tvTitle.text = title
        icon?.let { ivIcon.setImageDrawable(it) }
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // The listener goes to the inner container instead of this layout, so taps are handled by
        // that child view.
        container.setOnClickListener(l)
    }

}
