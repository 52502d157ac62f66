/*
 * Binds one color row: a trimmed label, a checkbox and background that reflect selection, and a
 * swatch tinted from the tag's group string.
 */
package com.zalvovik.screen.filter.colors.view.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalvovik.R
import com.zalvovik.domain.model.Tag
import com.zalvovik.screen.core.view.ViewUtils

class ColorFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val colorImage = itemView.findViewById<ImageView>(R.id.ivColorImage)
    private val title = itemView.findViewById<TextView>(R.id.tvTitle)
    private val checkbox = itemView.findViewById<ImageView>(R.id.ivCheckbox)

    fun bind(colorFilterItem: Tag, isSelected: Boolean) {
        val context = itemView.context
        ViewUtils.setVisible(checkbox, isSelected)

        title.text = colorFilterItem.label?.trim()
        itemView.setBackgroundColor(ContextCompat
                .getColor(context, if (isSelected) R.color.background else R.color.white))

        // Color.parseColor throws IllegalArgumentException for strings it cannot read. Such tags,
        // like tags with a null or empty group, hide the swatch with INVISIBLE, which keeps its
        // space in the layout.
        try {
            val group = colorFilterItem.group
            if (group?.isNotEmpty() == true) {
                val parsedColor = Color.parseColor(group)
                // SRC_IN keeps the drawable's shape and fills it with the parsed color, so
                // "#FF0000" gives a red swatch.
                colorImage.drawable.setColorFilter(parsedColor, PorterDuff.Mode.SRC_IN)
                colorImage.visibility = View.VISIBLE
            } else {
                colorImage.visibility = View.INVISIBLE
            }
        } catch (e: IllegalArgumentException) {
            colorImage.visibility = View.INVISIBLE
        }
    }
}
