/*
 * Builds a PointsPaymentInjector from a PointsPaymentModule that carries the screen's view.
 */
package com.zalvovik.screen.payment.points.view

import com.zalvovik.screen.payment.points.injection.PointsPaymentInjector
import com.zalvovik.screen.payment.points.injection.PointsPaymentModule

interface PointsPaymentInjectorFactory {

    fun createInjector(module: PointsPaymentModule): PointsPaymentInjector

}
