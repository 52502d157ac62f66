/*
 * Shows a title and a wrapping set of delivery-duration chips, and republishes the chip the user
 * picks. The constructor inflates the layout and applies padding and spacing in dp. It then fills
 * the adapter with six default durations and subscribes to the adapter's selection stream.
 * Selections reach selectedItemObservable on the main thread. setItems replaces the defaults and
 * setSelectedItem changes the highlighted chip, and neither of them emits.
 */
package com.zalvovik.screen.widget.deliverypicker

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.zalvovik.R
import com.zalvovik.utils.decoration.HorizontalSpacingItemDecoration
import com.zalvovik.utils.decoration.TopSpacingItemDecoration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class DeliveryDaysPickerView : ConstraintLayout {

    @BindView(R.id.rvDeliveryPick) lateinit var rvDeliveryPick: RecyclerView
    @BindView(R.id.tvDeliveryTitle) lateinit var tvDeliveryTitle: TextView

    private val adapter = DeliveryPickerAdapter()
    private val selectedItemSubject = PublishSubject.create<DeliveryDaysItem>()
    val selectedItemObservable: Observable<DeliveryDaysItem> get() = selectedItemSubject.hide()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // Fails early if the view has no Resources, because the strings and sizes below are read
        // from them.
        resources ?: throw IllegalArgumentException("Resources must be provided")
        View.inflate(context, R.layout.view_delivery_days_picker, this)
        ButterKnife.bind(this)

        // 16 dp in pixels. For example, at density 2.0 this is 32 px on every side.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)

        rvDeliveryPick.layoutManager = ChipsLayoutManager.newBuilder(context)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW)
                .build()
        // Adds 8 dp between chips, both between rows and within a row.
        rvDeliveryPick.addItemDecoration(TopSpacingItemDecoration((8 * getContext().resources.displayMetrics.density).toInt()))
        rvDeliveryPick.addItemDecoration(HorizontalSpacingItemDecoration((8 * getContext().resources.displayMetrics.density).toInt()))
        rvDeliveryPick.adapter = adapter

        val week = resources.getString(R.string.review_delivery_week)
        val weeks = resources.getString(R.string.review_delivery_weeks)
        val month = resources.getString(R.string.review_delivery_month)
        val months = resources.getString(R.string.review_delivery_months)

        // Default choices. Months count as 30 days, so 1.5 months is 45.
        val items = listOf(
                DeliveryDaysItem("1 $week", 7),
                DeliveryDaysItem("2 $weeks", 14),
                DeliveryDaysItem("3 $weeks", 21),
                DeliveryDaysItem("1 $month", 30),
                DeliveryDaysItem("1.5 $months", 45),
                DeliveryDaysItem("2 $months", 60)
        )
        adapter.setItems(items)

        observeSelectedItem()
    }

    fun setItems(items: List<DeliveryDaysItem>) = adapter.setItems(items)

    fun setOrderDate(date: String) {
        tvDeliveryTitle.text = resources.getString(R.string.order_date, date)
    }

    fun setSelectedItem(item: DeliveryDaysItem) = adapter.setSelectedItem(item)

    /**
     * Re-emits every adapter selection, including EMPTY when the selected chip is tapped again.
     */
    private fun observeSelectedItem() {
        adapter.selectedItemObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { selectedItemSubject.onNext(it) }
    }
}
