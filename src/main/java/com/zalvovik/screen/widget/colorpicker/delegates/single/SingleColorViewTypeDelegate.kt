/*
 * Adapter delegate that builds SingleColorView rows for SingleColorUiModel items and turns taps
 * into an optional color selection callback.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.single

import android.content.Context
import android.view.ViewGroup
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.Labeled
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.widget.colorpicker.delegates.ColorUiModel.SingleColorUiModel

class SingleColorViewTypeDelegate(
        private val onColorSelected: (Optional<Labeled>) -> Unit
) : BaseAdapterDelegate<SingleColorUiModel, SingleColorViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): SingleColorViewHolder {
        return SingleColorViewHolder(SingleColorView(context))
    }

    override fun onBindViewHolder(holder: SingleColorViewHolder, item: SingleColorUiModel, context: Context) {
        holder.view.setModel(item)
        // Disabled items get the listener cleared because a recycled holder may still carry one
        // from an earlier enabled item.
        if (item.isEnabled) holder.itemView.setOnClickListener { onItemClick(item) } else holder.itemView.setOnClickListener(null)
    }

    override fun canHandleItem(item: Any): Boolean = item is SingleColorUiModel

    private fun onItemClick(model: SingleColorUiModel) {
        // Tapping the color that is already selected reports Optional.None, which clears the
        // choice. Any other tap reports that item's colorItem.
        if (model.isSelected) onColorSelected(Optional.None)
        else onColorSelected(Optional.Some(model.colorItem))
    }
}
