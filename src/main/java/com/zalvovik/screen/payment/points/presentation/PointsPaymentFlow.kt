/*
 * Navigation callbacks the presenter uses to either finish the payment flow or leave it.
 */
package com.zalvovik.screen.payment.points.presentation

interface PointsPaymentFlow {

    fun finishFlow()

    fun goBack()

}
