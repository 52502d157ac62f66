/*
 * Currency used in the app, whose flags compare key with a fixed code on each read.
 */
package com.zalvovik.data.cloud.api.model

data class CurrencyItem(
    var key: String,
    var name: String?
) {

    constructor() : this("", null)

    val isRuble: Boolean
        get() = key == "RUB"

    val isEuro: Boolean
        get() = key == "EUR"

    val isPound: Boolean
        get() = key == "GBP"

    val isUsDollar: Boolean
        get() =  key == "USD"

    companion object {
        /**
         * Shared instance whose var fields any caller can change for all users.
         */
        val EURO: CurrencyItem = CurrencyItem("EUR", "Euro")
    }
}
