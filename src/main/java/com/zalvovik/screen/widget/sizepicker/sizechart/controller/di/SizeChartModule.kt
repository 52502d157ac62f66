/*
 * Supplies one size-chart page's size code and target, and exposes the controller itself as the
 * SizeChartView, so the presenter talks back to that same controller.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart.controller.di

import com.zalvovik.screen.widget.sizepicker.sizechart.controller.view.SizeChartController
import com.zalvovik.screen.widget.sizepicker.sizechart.controller.view.SizeChartView

class SizeChartModule(private val controller: SizeChartController, private val sizeCode: String, private val target: String) {

    fun view(): SizeChartView {
        return controller
    }

    fun sizeCode(): String {
        return sizeCode
    }

    fun target(): String {
        return target
    }
}
