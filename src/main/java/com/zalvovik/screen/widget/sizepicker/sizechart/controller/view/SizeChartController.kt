/*
 * Shows a size chart as a table where each row holds a title, a centimetre value and an inch value
 * supplied by the presenter. The convenience constructor packs the size item's value and the
 * target into a Bundle and delegates to the Bundle constructor, so both paths set the same two
 * fields. setupComponent passes those two strings to the module that injects the presenter, which
 * later calls renderTable with the rows.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart.controller.view

import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import butterknife.BindView

import com.zalvovik.R
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.widget.sizepicker.SizeItem
import com.zalvovik.screen.widget.sizepicker.sizechart.controller.di.SizeChartModule
import com.zalvovik.screen.widget.sizepicker.sizechart.controller.presenter.SizeChartPresenter

class SizeChartController : BaseController2, SizeChartView {

    lateinit var presenter: SizeChartPresenter
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter() = presenter as BasePresenter<BaseView>
    @BindView(R.id.tableLayout) lateinit var tableLayout: TableLayout

    private val sizeCode: String
    private val target: String

    constructor(target: String, sizeItem: SizeItem) : this(
            BundleBuilder()
                    .putString(SIZE_CODE, sizeItem.value)
                    .putString(TARGET, target)
                    .build()
    )

    /**
     * Both keys must be present, because `!!` throws on a missing string and setupComponent needs
     * both values.
     */
    constructor(args: Bundle) : super(args) {
        sizeCode = args.getString(SIZE_CODE)!!
        target = args.getString(TARGET)!!
    }

    override fun getLayoutId(): Int {
        return R.layout.controller_table
    }

    override fun setupComponent() {
        getActivityComponent().plus(SizeChartModule(this, sizeCode, target)).inject(this)
    }

    /**
     * Each row is inserted at its list index, so rows appear in list order at the top of the
     * table. An empty list adds nothing.
     */
    override fun renderTable(tripleList: MutableList<SizeChartPresenter.SizeUiModel>) {
        tripleList.forEachIndexed { index, item ->
            val row = prepareTableRow()
            row.addView(getField(item.title))
            row.addView(getField(item.cmValue))
            row.addView(getField(item.inchValue))
            tableLayout.addView(row, index)
        }
    }

    /**
     * The row weight of 3 equals the sum of the three weight-1 cells that getField creates.
     */
    private fun prepareTableRow(): TableRow {
        return TableRow(view?.context).apply {
            layoutParams = TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT,
                    3f
            )
        }
    }

    private fun getField(s: String?): TextView {
        val layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT,
                1f)
        // Margins and padding are raw pixel values, not dp.
        layoutParams.setMargins(4, 4, 4, 4)

        return TextView(view?.context).apply {
            this.layoutParams = layoutParams
            setPadding(16, 16, 16, 16)
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            text = s
            setTextColor(Color.BLACK)
            // The gray background is set only when the controller has a view, so otherwise the
            // cell keeps the default background.
            view?.context?.let { context ->
                setBackgroundColor(ContextCompat.getColor(context, R.color.gray_29))
            }
        }
    }

    companion object {
        const val SIZE_CODE = "sizeCode"
        const val TARGET = "target"
    }
}
