/*
 * Injects dependencies into a PointsPaymentController; PointsPaymentInjectorFactory creates it.
 */
package com.zalvovik.screen.payment.points.injection

import com.zalvovik.screen.payment.points.view.PointsPaymentController

interface PointsPaymentInjector {

    fun inject(controller: PointsPaymentController)

}
