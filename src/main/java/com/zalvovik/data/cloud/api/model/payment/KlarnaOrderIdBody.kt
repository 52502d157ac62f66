/*
 * Request body that wraps one order id under the JSON key orderId.
 */
package com.zalvovik.data.cloud.api.model.payment

import com.google.gson.annotations.SerializedName

data class KlarnaOrderIdBody(@SerializedName("orderId") val orderId: String)
