/*
 * Unwraps a ResponseEnvelope to its ReceiptDto payload as an RxJava Function, which the order
 * source applies before building the receipt item.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.model.ReceiptDto
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import io.reactivex.functions.Function

internal object ReceiptDtoMapper : Function<ResponseEnvelope<ReceiptDto>, ReceiptDto> {

    override fun apply(t: ResponseEnvelope<ReceiptDto>) = extractReceiptDto(t)

    private fun extractReceiptDto(response: ResponseEnvelope<ReceiptDto>) = response.data
}
