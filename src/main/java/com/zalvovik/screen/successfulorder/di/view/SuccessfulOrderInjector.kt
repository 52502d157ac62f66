/*
 * Declares how a SuccessfulOrderController receives its injected dependencies.
 */
package com.zalvovik.screen.successfulorder.di.view

import com.zalvovik.screen.successfulorder.view.controller.SuccessfulOrderController

interface SuccessfulOrderInjector {

    fun inject(controller: SuccessfulOrderController)

}
