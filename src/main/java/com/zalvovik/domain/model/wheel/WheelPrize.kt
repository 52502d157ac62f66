package com.zalvovik.domain.model.wheel

data class WheelPrize(
    val id: Long,
    val capacity: Int
)
