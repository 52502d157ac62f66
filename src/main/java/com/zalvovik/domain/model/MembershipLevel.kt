/*
 * Enumerates the four membership levels, with NEW declared last.
 */
package com.zalvovik.domain.model

enum class MembershipLevel {
    DEFAULT,
    SILVER,
    GOLD,
    NEW
}
