/*
 * Adapter delegate that renders a TextBannerUiModel as a title and body text, with a layout that
 * callers can swap.
 */
package com.zalvovik.screen.core.banner.ui.text

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.banner.model.TextBannerUiModel

/**
 * Any replacement layoutRes must still contain banner_title and banner_text, since
 * BannerTextViewHolder looks both up by those ids.
 */
class BannerTextAdapter(private val onItemClick: ((BannerAction, Int) -> Unit)? = null,
                        private val layoutRes: Int = R.layout.item_banner_text) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun canHandleItem(item: Any): Boolean = item is TextBannerUiModel

    override fun onCreateViewHolder(context: Context, group: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(context!!, group!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        bindItem(holder as BannerTextViewHolder, item as TextBannerUiModel, context!!)
    }

    fun inflateViewHolder(context: Context, parent: ViewGroup): BannerTextViewHolder {
        val view = LayoutInflater.from(context).inflate(layoutRes, parent, false)
        return BannerTextViewHolder(view)
    }

    fun bindItem(holder: BannerTextViewHolder, item: TextBannerUiModel, context: Context) {
        holder.titleView.text = item.title
        holder.textView.text = item.text
        // Taps on a banner without an action are ignored; otherwise the action and the position at
        // tap time, possibly NO_POSITION (-1), go to the callback.
        holder.itemView.setOnClickListener { item.action?.let { onItemClick?.invoke(it, holder.adapterPosition) } }
    }
}
