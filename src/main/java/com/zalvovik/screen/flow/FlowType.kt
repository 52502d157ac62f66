/*
 * Flow kinds; each FlowId carries one, which selects its component factory.
 */
package com.zalvovik.screen.flow

enum class FlowType {
    INSTANT_PAYMENT,
    STANDARD_PAYMENT,
    OFFLINE_RESERVATION,
    ONBOARDING,
    IN_STORE_PAYMENT
}
