/*
 * On init, fetches the chart entry for the target and a normalized size code from StockRepository
 * on the IO scheduler, then on the main thread turns it into table rows for the view. The
 * subscription goes to addDisposable so the base presenter can end it. The rows are a header
 * holding the cm and inch labels, followed by one row per size value in the repository's order.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart.controller.presenter

import com.zalvovik.R
import com.zalvovik.domain.model.BodyPart
import com.zalvovik.domain.model.ChartSizeItem
import com.zalvovik.domain.repository.StockRepository
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.rx.EmptySingleObserver
import com.zalvovik.screen.widget.sizepicker.sizechart.controller.view.SizeChartView

class SizeChartPresenter(view: SizeChartView,
                         val sizeCode: String,
                         val target: String,
                         private val sizesRepository: StockRepository,
                         private val resourceManager: ResourceManager) : BasePresenter<SizeChartView>(view) {

    override fun onInit() {
        super.onInit()
        sizesRepository.getItem(target, prepareSizeCode(sizeCode))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : EmptySingleObserver<ChartSizeItem>() {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        addDisposable(d)
                    }

                    override fun onSuccess(chartSizeItem: ChartSizeItem) {
                        val result = mutableListOf<SizeUiModel>()

                        // Header row: a null title leaves the label column empty, and the two unit
                        // strings head the value columns.
                        result.add(SizeUiModel(
                                null,
                                resourceManager.getString(R.string.cm),
                                resourceManager.getString(R.string.inches)
                        ))

                        chartSizeItem.sizeValues.forEach {
                            result.add(SizeUiModel(
                                    getTitle(it.place),
                                    it.valueInCm,
                                    it.valueInInch
                            ))
                        }
                        // view() can return null, and then the rows are dropped without rendering.
                        view()?.renderTable(result)
                    }
                })
    }

    data class SizeUiModel(val title: String?,
                           val cmValue: String?,
                           val inchValue: String?)

    private fun getTitle(bodyPart: BodyPart): String {
        /**
         * The when has no else branch, so it must list every BodyPart, and any new value needs a
         * title here.
         */
        return when(bodyPart) {
            BodyPart.NECK -> resourceManager.getString(R.string.size_chart_neck)
            BodyPart.SLEEVE -> resourceManager.getString(R.string.size_chart_sleeve)
            BodyPart.CHEST -> resourceManager.getString(R.string.size_chart_chest)
            BodyPart.WAIST -> resourceManager.getString(R.string.size_chart_waist)
            BodyPart.HIP -> resourceManager.getString(R.string.size_chart_hip)
            BodyPart.FOOT -> resourceManager.getString(R.string.size_chart_foot)
        }
    }

    // Expands numeric size prefixes, e.g. 2XL -> XXL
    private fun prepareSizeCode(code: String): String {
        // Uppercasing first lets lowercase input match too: 3xl becomes 3XL and then XXXL, while
        // XL or M pass through unchanged.
        return code
                .uppercase(java.util.Locale.getDefault())
                .replace("2X", "XX", true)
                .replace("3X", "XXX", true)
                .replace("4X", "XXXX", true)
                .replace("5X", "XXXXX", true)
    }
}
