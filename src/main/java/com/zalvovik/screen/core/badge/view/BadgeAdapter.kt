/*
 * Renders BadgeUiModel items as text labels. It accepts only that type, inflates item_badge into a
 * BadgeViewHolder, and on bind sets the title and resolves both color resources against the given
 * context.
 */
package com.zalvovik.screen.core.badge.view

import android.content.Context
import android.content.res.ColorStateList
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.badge.model.BadgeUiModel

class BadgeAdapter : BaseAdapterDelegate<BadgeUiModel, BadgeViewHolder>() {

    override fun canHandleItem(item: Any) = item is BadgeUiModel

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BadgeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_badge, parent, false)
        return BadgeViewHolder(view)
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, item: BadgeUiModel, context: Context) {
        holder.label.text = item.title
        holder.label.setTextColor(ContextCompat.getColor(context, item.textColorRes))

        val backgroundColor = ContextCompat.getColor(context, item.colorRes)
        // The color is applied as a tint over the label's existing background drawable instead of
        // replacing it, and ColorStateList.valueOf uses that one color for every view state.
        ViewCompat.setBackgroundTintList(holder.label, ColorStateList.valueOf(backgroundColor))
    }
}
