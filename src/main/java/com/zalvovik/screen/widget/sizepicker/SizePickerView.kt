/*
 * Shows the size list in a chip-style RecyclerView, with a label holding the chosen size name.
 * User taps flow from the adapter's observable, through a subscription started in init, into the
 * label and then out on this view's own subject. setSelectedItem updates the adapter and the label
 * directly. Because the adapter flags that change false, it is not re-emitted to
 * getSelectedItemObservable subscribers.
 */
package com.zalvovik.screen.widget.sizepicker

import android.annotation.SuppressLint
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.zalvovik.R
import com.zalvovik.domain.Optional
import com.zalvovik.utils.decoration.HorizontalSpacingItemDecoration
import com.zalvovik.utils.decoration.TopSpacingItemDecoration
import android.support.v7.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class SizePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.rvSizePick)
    lateinit var rvSizePick: RecyclerView

    @BindView(R.id.tvSizeChart)
    lateinit var tvSizeChart: TextView

    @BindView(R.id.tvSizeName)
    lateinit var tvSizeName: TextView

    private val adapter = SizePickerAdapter()
    /**
     * Re-emits only tap-driven selections received from the adapter.
     */
    private val selectedItemSubject: PublishSubject<Optional<SizeItem>> = PublishSubject.create()

    init {
        View.inflate(context, R.layout.view_size_picker, this)
        ButterKnife.bind(this)

        // STRATEGY_FILL_VIEW stretches each row's chips to fill the available width.
        val layoutManager1 = ChipsLayoutManager.newBuilder(context)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW)
            .build()

        rvSizePick.run {
            layoutManager = layoutManager1

            // 8dp spacing converted to pixels
            addItemDecoration(TopSpacingItemDecoration((this@SizePickerView.context.resources.displayMetrics.density * 8F).toInt()))
            // Uses the same 8dp spacing horizontally, converted with the display density.
            addItemDecoration(HorizontalSpacingItemDecoration((8f * this@SizePickerView.context.resources.displayMetrics.density).toInt()))

            adapter = this@SizePickerView.adapter
        }

        // Skipped in the layout editor preview, where no subscription is needed.
        if (!isInEditMode) {
            observeSelectedItem()
        }
    }

    @SuppressLint("CheckResult")
    private fun observeSelectedItem() {
        adapter.getSelectedItemObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { item: Optional<SizeItem> ->
                tvSizeName.text = item.get()?.value
                selectedItemSubject.onNext(item)
            })
    }

    fun getSelectedItemObservable(): Observable<Optional<SizeItem>> {
        return selectedItemSubject.hide()
    }

    fun setItems(items: List<SizeItem>, availableItems: List<SizeItem>) {
        adapter.setItems(items, availableItems)
    }

    fun setSelectedItem(item: Optional<SizeItem>) {
        adapter.setSelectedItem(item)
        // The label is set here because the adapter does not pass on programmatic selections.
        tvSizeName.text = item.get()?.value
    }
}
