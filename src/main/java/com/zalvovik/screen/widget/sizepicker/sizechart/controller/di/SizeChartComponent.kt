/*
 * Declares a single entry point that injects dependencies into a SizeChartController.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart.controller.di

import com.zalvovik.screen.widget.sizepicker.sizechart.controller.view.SizeChartController

interface SizeChartComponent {
    fun inject(controller: SizeChartController)
}
