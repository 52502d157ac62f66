/*
 * Describes what the successful-order screen shows; a null pointsAmount or storeAddress leaves
 * that part unset.
 */
package com.zalvovik.screen.successfulorder.presentation

data class SuccessfulOrderLayoutConfig(
        val isSkipVisible: Boolean,
        val title: String,
        val subtitle: String,
        val pointsAmount: Int?,
        val storeAddress: String?,
        val isReservationDurationVisible: Boolean,
        val isOrderDetailsVisible: Boolean,
        val imageResource: Int,
        val footerButtonText: String
)
