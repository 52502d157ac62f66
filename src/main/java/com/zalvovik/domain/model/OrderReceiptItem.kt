package com.zalvovik.domain.model

import org.joda.time.b_2

/**
 * Receipt entry holding both the gross price and the price without VAT for one order.
 */
data class OrderReceiptItem(
    val number: Int,
    val orderDate: b_2,
    val grossPrice: LocalPriceItem,
    val priceWithoutVat: LocalPriceItem,
    val storeName: String,
    val storeAddress: String,
    val storeZipCode: String,
    val qrCodeUrl: String
)
