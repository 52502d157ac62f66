/*
 * Declares the injection entry point that fills an OrderDetailsController's fields.
 */
package com.zalvovik.screen.orderdetails.module

import com.zalvovik.screen.orderdetails.view.controller.OrderDetailsController

interface OrderDetailsComponent {
    fun inject(controller: OrderDetailsController)
}
