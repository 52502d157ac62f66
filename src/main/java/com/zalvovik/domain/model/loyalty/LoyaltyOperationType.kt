/*
 * Maps each loyalty operation kind to a lowercase string and parses such strings back.
 */
package com.zalvovik.domain.model.loyalty

enum class LoyaltyOperationType(val value: String) {
    REGISTRATION("registration"),
    REVIEW("review"),
    OPEN_APP("open_app"),
    ORDER("order"),
    ORDER_OFFLINE("order_offline"),
    CHECK_IN("check_in"),
    CHECK_OUT("check_out"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "order" gives ORDER while "Order" or any
         * unlisted text gives UNKNOWN.
         */
        fun fromValue(type: String): LoyaltyOperationType {
            return LoyaltyOperationType.values().find { it.value == type } ?: UNKNOWN
        }
    }
}
