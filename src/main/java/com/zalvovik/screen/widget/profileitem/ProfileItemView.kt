/*
 * Inflates a fixed layout into this LinearLayout, binds its badge, icon, name and description
 * views, then applies the optional ProfileItemView XML attributes. The name and description
 * setters write to their views only after binding, guarded by initFinished. The badge setter
 * writes to its view directly and also toggles the badge's visibility. Callers can change any of
 * these properties after construction to update the row.
 */
package com.zalvovik.screen.widget.profileitem

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.screen.core.view.setVisible

class ProfileItemView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    @BindView(R.id.tvBadge)
    lateinit var tvBadge: TextView

    @BindView(R.id.profile_item_icon)
    lateinit var ivIcon: ImageView

    @BindView(R.id.profile_item_name)
    lateinit var tvName: TextView

    @BindView(R.id.profile_item_description)
    lateinit var tvDescription: TextView

    // A value above zero shows the badge with its number; zero or below hides it, though its text
    // is still set, e.g. -1 leaves "-1" in a hidden view.
    var badge: Int = 0
        set(value) {
            field = value
            tvBadge.setVisible(value > 0)
            tvBadge.text = value.toString()
        }

    var name: String = ""
        set(value) {
            field = value
            if (initFinished) {
                tvName.text = value
            }
        }

    var description: String = ""
        set(value) {
            field = value
            if (initFinished) {
                tvDescription.text = value
            }
        }

    // Stays false until ButterKnife has bound the views, so the name and description setters never
    // touch an unbound lateinit view.
    var initFinished = false


    init {
        View.inflate(context, R.layout.view_profile_item, this)
        ButterKnife.bind(this)
        // Set before the attributes are read so the name and description assignments below reach
        // their text views.
        initFinished = true
        attrs?.let {
            val attrs = context.theme.obtainStyledAttributes(it, R.styleable.ProfileItemView, 0, 0)
            try {
                if (name.isBlank()) {
                    name = attrs.getString(R.styleable.ProfileItemView_piName) ?: ""
                }
                if (description.isBlank()) {
                    description = attrs.getString(R.styleable.ProfileItemView_piDescription) ?: ""
                }
                // -1 marks a missing piIcon attribute, and the icon then stays as the layout
                // defines it.
                val iconResId = attrs.getResourceId(R.styleable.ProfileItemView_piIcon, -1)
                if (iconResId != -1) {
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
                }
                badge = attrs.getInt(R.styleable.ProfileItemView_piBadge, 0)
            } finally {
                attrs.recycle()
            }
        }
    }
}
