/*
 * Immutable order receipt: number, date, gross and VAT-free prices, store location, and QR code
 * link.
 */
package com.zalvovik.domain.model

import org.joda.time.DateTime
data class OrderReceiptItem(
    val number: Int,
    val orderDate: DateTime,
    val grossPrice: LocalPriceItem,
    val priceWithoutVat: LocalPriceItem,
    val storeName: String,
    val storeAddress: String,
    val storeZipCode: String,
    val qrCodeUrl: String
)
