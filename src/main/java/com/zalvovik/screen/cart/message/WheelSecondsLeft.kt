/*
 * Plain data holder for an Int seconds count, extending neither Message nor Command.
 */
package com.zalvovik.screen.cart.message

data class WheelSecondsLeft(
    val secsLeft: Int
)
