/*
 * Lists the purchase kinds, each paired with its string value.
 */
package com.zalvovik.domain.model

enum class PurchaseType(val value: String) {
    Online("online"),
    Offline("offline"),
    Reservation("Reservation"),
}
