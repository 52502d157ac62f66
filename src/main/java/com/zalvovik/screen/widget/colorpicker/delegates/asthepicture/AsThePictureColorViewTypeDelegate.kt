/*
 * Adapter delegate that claims AsThePictureColorUiModel items, builds an AsThePictureColorView for
 * each holder and binds the model into it. Clicks on enabled items go through onItemClick, which
 * makes them a toggle: a selected item sends Optional.None to onColorSelected to clear the choice,
 * and an unselected one sends its colorItem wrapped in Optional.Some.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.asthepicture

import android.content.Context
import android.view.ViewGroup

import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.Labeled
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.widget.colorpicker.delegates.ColorUiModel.AsThePictureColorUiModel

/**
 * Обрабатывает индикатор выбора цвета - картинка
 *
 * @see [AsThePictureColorUiModel]
 */
internal class AsThePictureColorViewTypeDelegate(
    private val onColorSelected: (optionalColor: Optional<Labeled>) -> Unit
) : BaseAdapterDelegate<AsThePictureColorUiModel, AsThePictureColorViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): AsThePictureColorViewHolder {
        return AsThePictureColorViewHolder(AsThePictureColorView(context))
    }

    override fun onBindViewHolder(
        holder: AsThePictureColorViewHolder, item: AsThePictureColorUiModel, context: Context
    ) {
        holder.view.setModel(item)
        // Disabled items get a null listener, which also removes any click handler a recycled
        // holder kept from an earlier enabled item.
        if (item.isEnabled) {
            holder.itemView.setOnClickListener { onItemClick(item) }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun canHandleItem(item: Any): Boolean {
        return item is AsThePictureColorUiModel
    }

    private fun onItemClick(model: AsThePictureColorUiModel) {
        if (model.isSelected) {
            onColorSelected(Optional.None)
        } else {
            onColorSelected(Optional.Some(model.colorItem))
        }
    }
}
