/*
 * Fixed set of ten settings entries, whose ordinals follow declaration order.
 */
package com.zalvovik.screen.profile.settings.state

enum class SettingsItem {
    INVITE_FRIEND,
    ORDERS,
    ADDRESS,
    COUNTRY,
    CONTACT_US,
    LEGAL,
    SIGN_OUT,
    CHOOSE_GENDER,
    DEVELOPER,
    CURRENCY
}
