/*
 * Holds the view and launch parameters for the order details screen. It exposes both as properties
 * and returns the parameters again through getParameters.
 */
package com.zalvovik.screen.orderdetails.module

import com.zalvovik.screen.orderdetails.OrderDetailsParameters
import com.zalvovik.screen.orderdetails.OrderDetailsView

class OrderDetailsModule(
    val view: OrderDetailsView,
    val orderDetailsParameters: OrderDetailsParameters
) {
    /** The launch parameters as OrderDetailsViewStateFactory reads them. */
    fun getParameters(): OrderDetailsParameters = orderDetailsParameters
}
