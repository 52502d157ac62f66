/*
 * Declares one hook that receives the points history controller for attaching.
 */
package com.zalvovik.screen.loyalty.pointshistory.di

import com.zalvovik.screen.loyalty.pointshistory.PointsHistoryController

interface ControllerAttacher {

    fun attach(controller: PointsHistoryController)

}
