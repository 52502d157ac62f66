package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class CreateOrderData(
    @field:SerializedName(value = "id")
    val id: String,
    @field:SerializedName(value = "publicId")
    val publicId: String,
    @field:SerializedName(value = "userId")
    val userId: String,
    @field:SerializedName(value = "chargeToken")
    val chargeToken: String,
    @field:SerializedName(value = "status")
    val status: String,
    @field:SerializedName(value = "changeStatusComment")
    val changeStatusComment: String,
    @field:SerializedName(value = "paymentStatus")
    val paymentStatus: String,
    @field:SerializedName(value = "shipTo")
    val shipTo: String,
    @field:SerializedName(value = "shipToCountry")
    val shipToCountry: String,
    @field:SerializedName(value = "shipToAddress")
    val shipToAddress: String,
    @field:SerializedName(value = "shipToCity")
    val shipToCity: String,
    @field:SerializedName(value = "shipToPostcode")
    val shipToPostcode: String,
    @field:SerializedName(value = "email")
    val email: String,
    @field:SerializedName(value = "firstName")
    val firstName: String,
    @field:SerializedName(value = "lastName")
    val lastName: String,
    @field:SerializedName(value = "language")
    val language: String,
    @field:SerializedName(value = "phone")
    val phone: String,
    @field:SerializedName(value = "amountPaid")
    val amountPaid: Double,
    @field:SerializedName(value = "createdAt")
    val createdAt: DateTime,
    @field:SerializedName(value = "updatedAt")
    val updatedAt: String,
    @field:SerializedName(value = "sourceId")
    val sourceId: String
)
