/*
 * Adapter delegate that claims DualColorUiModel items, wraps a new DualColorView in each holder
 * and binds the model into it. Clicks on enabled items act as a toggle: a selected item sends
 * Optional.None to onColorSelected, and an unselected one sends its item wrapped in Optional.Some.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.dual

import android.content.Context
import android.view.ViewGroup

import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.Labeled
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.widget.colorpicker.delegates.ColorUiModel.DualColorUiModel

/**
 * Обрабатывает индикатор выбора цвета - двойной цвет
 *
 * @see [DualColorUiModel]
 */
internal class DualColorViewTypeDelegate(
        private val onColorSelected: (optionalColor: Optional<Labeled>) -> Unit
) : BaseAdapterDelegate<DualColorUiModel, DualColorViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): DualColorViewHolder {
        return DualColorViewHolder(DualColorView(context))
    }

    override fun onBindViewHolder(holder: DualColorViewHolder, item: DualColorUiModel, context: Context) {
        holder.dualColorView.setModel(item)
        // Disabled items get a null listener, which also removes any handler a recycled holder
        // kept from an enabled item.
        if (item.isEnabled) {
            holder.itemView.setOnClickListener { onItemClick(item) }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun canHandleItem(item: Any): Boolean {
        return item is DualColorUiModel
    }

    private fun onItemClick(model: DualColorUiModel) {
        if (model.isSelected) {
            onColorSelected(Optional.None)
        } else {
            onColorSelected(Optional.Some(model.item))
        }
    }
}
