/*
 * Navigation menu row that inflates its own layout with a ripple background and configures itself
 * from XML attributes. A label sets the text and content description, an icon is drawn at the
 * start of the label, and an optional action layout is inflated from a ViewStub. The inflated
 * action view is exposed through actionLayout and can be shown or hidden with
 * setActionLayoutVisibility.
 */
package com.zalvovik.screen.core.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.utils.RippleUtils
import com.zalvovik.utils.TypedArrayUtils
import com.zalvovik.utils.setStartDrawableCompat

class NavigationMenuItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val titleView: TextView

    private var _actionLayout: View? = null
    val actionLayout: View? get() = _actionLayout

    init {
        inflate(context, R.layout.view_navigation_menu_item, this)
        RippleUtils.setRippleBackground(this)
        titleView = findViewById(R.id.tvLabel)

        // Without XML attributes the row keeps the layout's defaults and has no action layout.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.NavigationMenuItemView,
                0,
                0
            )

            val label = typedArray.getString(R.styleable.NavigationMenuItemView_nmLabel)
            if (label != null) {
                titleView.text = label
                contentDescription = label
            }

            val icon = TypedArrayUtils.getResourceIdOrNull(
                typedArray,
                R.styleable.NavigationMenuItemView_nmIcon
            )
            if (icon != null) {
                val drawable: Drawable? = ContextCompat.getDrawable(context, icon)
                if (drawable != null) {
                    val iconSize = context.resources.getDimensionPixelSize(R.dimen.doh_default_height)
                    // The icon is scaled to a square whose side is the doh_default_height
                    // dimension, whatever its intrinsic size.
                    drawable.setBounds(0, 0, iconSize, iconSize)
                    titleView.setStartDrawableCompat(drawable)
                }
            }

            val actionLayout = TypedArrayUtils.getResourceIdOrNull(
                typedArray,
                R.styleable.NavigationMenuItemView_nmActionLayout
            )
            // Only the resource id is needed past this point, so the array can be recycled before
            // the stub inflates.
            typedArray.recycle()
            if (actionLayout != null) {
                val stub = findViewById<ViewStub>(R.id.vsAction)
                stub.layoutResource = actionLayout
                _actionLayout = stub.inflate()
            }
        }
    }

    fun setActionLayoutVisibility(visible: Boolean) {
        // Does nothing when no action layout attribute was given.
        actionLayout?.let { ViewUtils.setVisible(it, visible) }
    }

}
