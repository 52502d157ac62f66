/*
 * Wraps the API's data array of vouchers, which may be null.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

class VoucherDataEnvelope(
        @SerializedName("data")
        val data: List<VoucherDto>?
)
