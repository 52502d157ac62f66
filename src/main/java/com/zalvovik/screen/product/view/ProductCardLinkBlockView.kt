/*
 * Link row with an icon and a title inside a container. setOnClickListener is overridden so that
 * listeners attach to the inner container rather than to this FrameLayout.
 */
package com.zalvovik.screen.product.view

import com.zalvovik.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife

class ProductCardLinkBlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @BindView(R.id.container) protected lateinit var container: ViewGroup
    @BindView(R.id.ivIcon) protected lateinit var ivIcon: ImageView
    @BindView(R.id.tvTitle) protected lateinit var tvTitle: TextView

    init {
        View.inflate(context, R.layout.view_link_block, this)
        ButterKnife.bind(this)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // This view's own listener is not set; callers receive clicks on the container instead.
        container.setOnClickListener(listener)
    }
}
