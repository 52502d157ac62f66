/*
 * Lists which action button an order row shows, NONE hiding it.
 */
package com.zalvovik.screen.orders.orders.view.action

enum class ButtonStatus {
    TRACKING,
    CONFIRM_DELIVERY,
    WRITE_REVIEW,
    NONE
}
