/*
 * Contract the size chart presenter uses to hand the controller the rows to draw as a table.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart.controller.view

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.widget.sizepicker.sizechart.controller.presenter.SizeChartPresenter

interface SizeChartView : BaseView {
    fun renderTable(tripleList: MutableList<SizeChartPresenter.SizeUiModel>)
}
