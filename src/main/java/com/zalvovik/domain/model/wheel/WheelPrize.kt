package com.zalvovik.domain.model.wheel

data class WheelPrize(
    val id: Long,
    val capacity: Int
) {
    /** The discount in percent that the wheel's sector shows. */
    val value: Int get() = capacity
}
