/*
 * Adapter delegate for the "custom" colour entry: it inflates a text item and styles it by the
 * model's enabled and selected flags. On click it either clears the selection or opens a dialog
 * listing the model's colorOptions. A choice in that dialog goes to onColorSelected wrapped in
 * Optional.Some, while cancelling only dismisses the dialog.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.custom

import android.app.AlertDialog
import android.content.Context
import android.support.v4.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.zalvovik.R
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.Labeled
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.widget.colorpicker.delegates.ColorUiModel.CustomColorPickerUiModel

/**
 * Обрабатывает индикатор выбора собственного цвета
 *
 * @see [CustomColorPickerUiModel]
 */
internal class CustomColorPickerViewTypeDelegate(
    private val onColorSelected: (optionalColor: Optional<Labeled>) -> Unit
) : BaseAdapterDelegate<CustomColorPickerUiModel, CustomColorPickerViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): CustomColorPickerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_custom_color_picker, parent, false)
        return CustomColorPickerViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomColorPickerViewHolder, item: CustomColorPickerUiModel, context: Context) {
        with(holder.tvText) {
            isEnabled = item.isEnabled
            isSelected = item.isSelected
            setText(R.string.custom)
        }

        // Text colour follows the flags in order: enabled and selected gives white, enabled alone
        // gives textblack, and a disabled item gets black_alpha_50 whatever its selected flag.
        val colorId = when {
            item.isEnabled && item.isSelected -> R.color.white
            item.isEnabled -> R.color.textblack
            else -> R.color.black_alpha_50
        }

        holder.tvText.setTextColor(ResourcesCompat.getColor(context.resources, colorId, null))

        // The listener is reset to null for disabled items so a recycled holder cannot keep an
        // earlier item's click handler.
        if (item.isEnabled) {
            holder.itemView.setOnClickListener { onItemClicked(context, item) }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun canHandleItem(item: Any): Boolean {
        return item is CustomColorPickerUiModel
    }

    private fun onItemClicked(context: Context, model: CustomColorPickerUiModel) {
        if (model.isSelected) {
            onColorSelected(Optional.None)
        } else {
            showCustomColorPickerDialog(model.colorOptions, context)
        }
    }

    /**
     * The ArrayAdapter shows each Labeled option by its toString(). The clicked index `which` maps
     * straight back into colorOptions because the adapter holds the same items in the same order.
     */
    private fun showCustomColorPickerDialog(colorOptions: List<Labeled>, context: Context) {
        val adapter = ArrayAdapter<Labeled>(context, android.R.layout.simple_selectable_list_item)
        adapter.addAll(colorOptions)

        AlertDialog.Builder(context)
            .setTitle(R.string.dialog_title_pick_color)
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
            .setAdapter(adapter) { _, which ->
                onColorSelected(Optional.Some(colorOptions[which]))
            }.show()
    }
}
