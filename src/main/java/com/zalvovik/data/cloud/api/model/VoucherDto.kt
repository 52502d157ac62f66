/*
 * Carries one voucher from the API: an optional promocode, entity type and free-form payload map,
 * a required discount type, and a discount value as text.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.util.HashMap

/**
 * The JSON keys type, value and startExpireDate fill discountType, discountValue and expireDate.
 */
class VoucherDto(
        @SerializedName("promocode")
        val promocode: String?,

        @SerializedName("entityType")
        val entityType: String?,

        @SerializedName("payload")
        val payload: HashMap<String, Any>?,

        @SerializedName("type")
        val discountType: String,

        @SerializedName("value")
        val discountValue: String?,

        @SerializedName("startExpireDate")
        val expireDate: DateTime?
)
