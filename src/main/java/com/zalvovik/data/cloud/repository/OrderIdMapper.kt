/*
 * Unwraps a ResponseEnvelope of Order to just the order's id, as an RxJava Function that can be
 * passed straight to map.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.model.Order
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import io.reactivex.functions.Function

internal object OrderIdMapper : Function<ResponseEnvelope<Order>, String> {

    override fun apply(t: ResponseEnvelope<Order>) = extractOrderId(t)

    private fun extractOrderId(response: ResponseEnvelope<Order>) = response.data.id
}
