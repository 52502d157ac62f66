/*
 * A FrameLayout that shows a wrapping grid of color chips above a name label and reports which
 * chip the user picks. Taps from the four chip delegates go through onColorSelected into a
 * BehaviorRelay, and selectedItemObservable exposes that relay with repeated picks in a row
 * dropped. setItems sets the label from the given selection and replaces the whole chip list. The
 * init block wires the adapter, layout manager and spacing, so setItems works once construction
 * has finished.
 */
package com.zalvovik.screen.widget.colorpicker

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.zalvovik.R
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.AsThePictureColorItem
import com.zalvovik.domain.model.ColorItem
import com.zalvovik.domain.model.Labeled
import com.zalvovik.domain.model.CustomColorPickerItem
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.positioner.ListPositioner
import com.zalvovik.screen.widget.colorpicker.delegates.asthepicture.AsThePictureColorViewTypeDelegate
import com.zalvovik.screen.widget.colorpicker.delegates.custom.CustomColorPickerViewTypeDelegate
import com.zalvovik.screen.widget.colorpicker.delegates.dual.DualColorViewTypeDelegate
import com.zalvovik.screen.widget.colorpicker.delegates.single.SingleColorViewTypeDelegate
import com.zalvovik.utils.decoration.HorizontalSpacingItemDecoration
import com.zalvovik.utils.decoration.TopSpacingItemDecoration
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class ColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val rvColorPick: RecyclerView
    private val tvColorName: TextView
    /**
     * Every delegate gets the same callback, so a pick from any chip kind ends up in the same
     * relay.
     */
    private val delegates = DelegatesManager()
        .addDelegate(CustomColorPickerViewTypeDelegate(::onColorSelected))
        .addDelegate(AsThePictureColorViewTypeDelegate(::onColorSelected))
        .addDelegate(SingleColorViewTypeDelegate(::onColorSelected))
        .addDelegate(DualColorViewTypeDelegate(::onColorSelected))

    private val adapter = DelegateListAdapter<Any>(delegates)
    /**
     * The relay keeps the latest pick, so a subscriber that joins later gets it at once, and it
     * never sends error or completion events.
     */
    private val selectedItemSubject = BehaviorRelay.create<Optional<Labeled>>()

    init {
        // This view is passed as the parent, so the children are attached to it and the
        // findViewById calls below can find them; the non-null vals must be assigned here before
        // anything uses them.
        View.inflate(context, R.layout.view_color_picker, this)

        rvColorPick = findViewById(R.id.rvColorPick)
        tvColorName = findViewById(R.id.tvColorName)

        rvColorPick.adapter = adapter
        // With STRATEGY_FILL_VIEW, the free space in each row is shared out among that row's
        // chips.
        rvColorPick.layoutManager = ChipsLayoutManager
            .newBuilder(context)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW)
            .build()
        // 8dp spacing between the chips
        rvColorPick.addItemDecoration(TopSpacingItemDecoration((this.context.resources.displayMetrics.density * 8).toInt()))
        // 8dp is converted to pixels and truncated by toInt: density 2.0 gives 16 px, and density
        // 1.33 gives 10.64, which becomes 10 px.
        rvColorPick.addItemDecoration(HorizontalSpacingItemDecoration((8 * this.context.resources.displayMetrics.density).toInt()))
    }

    private fun onColorSelected(colorItem: Optional<Labeled>) {
        selectedItemSubject.accept(colorItem)
    }

    /**
     * The label shows the item's title, a fixed string for the custom picker, or empty text for
     * null. The colors are handed to the adapter unchanged, so this method does not mark any chip
     * as selected.
     */
    fun setItems(selectedItem: ColorItem?, colors: List<Any>) {
        tvColorName.text = when (selectedItem) {
            is AsThePictureColorItem -> {
                selectedItem.title
            }
            is CustomColorPickerItem -> {
                context.getString(R.string.custom)
            }
            null -> ""
            else -> selectedItem.title
        }
        // Each call wraps colors in a new ListPositioner and replaces the adapter's entire list.
        adapter.items = ListPositioner(colors)
    }

    /**
     * Each read builds a new distinctUntilChanged chain, so each subscriber drops a pick only when
     * it equals that subscriber's previous one.
     */
    val selectedItemObservable: Observable<Optional<Labeled>>
        get() = selectedItemSubject.distinctUntilChanged()
}
