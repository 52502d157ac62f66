/*
 * Exposes the points history controller as the PointsHistoryView, so the controller itself serves
 * as that view.
 */
package com.zalvovik.screen.loyalty.pointshistory.di

import com.zalvovik.screen.loyalty.pointshistory.PointsHistoryController
import com.zalvovik.screen.loyalty.pointshistory.adapter.PointsHistoryView

class ViewAccessor(
    private val controller: PointsHistoryController
) {

    fun getView(): PointsHistoryView = controller

}
