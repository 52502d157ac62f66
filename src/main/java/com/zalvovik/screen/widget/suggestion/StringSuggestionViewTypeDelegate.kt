/*
 * Lets a list adapter show SimpleTextValue items as single-line suggestions. canHandleItem picks
 * the item type, onCreateViewHolder inflates the row and onBindViewHolder fills it.
 */
package com.zalvovik.screen.widget.suggestion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.domain.model.SimpleTextValue
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate

class StringSuggestionViewTypeDelegate(private val clickListener: ((SimpleTextValue) -> Unit)? = null
) : BaseAdapterDelegate<SimpleTextValue, StringSuggestionViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): StringSuggestionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_suggestion, parent, false)
        return StringSuggestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: StringSuggestionViewHolder, item: SimpleTextValue, context: Context) {
        holder.suggestion.text = item.value
        // The listener is set again on every bind so a recycled row reports its current item. With
        // no listener, a click does nothing.
        holder.itemView.setOnClickListener { clickListener?.invoke(item) }
    }

    override fun canHandleItem(item: Any): Boolean = item is SimpleTextValue
}
