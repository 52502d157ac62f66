package com.zalvovik.domain.model.wheel

data class WheelPrize(
    val id: Long,
    val capacity: Int
) {
    /** The number the wheel's sector shows: the prize's capacity. */
    val value: Int get() = capacity

    /** The same capacity as the congrats screen counts it: how many products the prize covers. */
    val productsNumber: Int get() = capacity
}
