/*
 * Adapter delegate that shows a single button row for ButtonItem in a delegate-driven list,
 * inflating the given layout into a ButtonViewHolder and routing button taps to an optional
 * callback. Creation and binding are split so a recycled holder only needs its listener set again.
 */
package com.zalvovik.screen.core.button.adapter

import android.content.Context
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.button.model.ButtonItem

class ButtonDelegate(
    @LayoutRes
    private val layoutResId: Int,
    private val clickCallback: (() -> Unit)?
): BaseAdapterDelegate<ButtonItem, ButtonViewHolder>() {

    override fun canHandleItem(item: Any): Boolean {
        return item is ButtonItem
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ButtonViewHolder {
        return LayoutInflater.from(context)
            .inflate(layoutResId, parent, false)
            .let { ButtonViewHolder(it) }
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, item: ButtonItem, context: Context) {
        // The listener is set on every bind, replacing the previous one, and a null callback
        // leaves taps with no effect.
        holder.button.setOnClickListener{
            clickCallback?.invoke()
        }
    }
}
