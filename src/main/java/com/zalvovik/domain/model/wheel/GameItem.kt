package com.zalvovik.domain.model.wheel

import org.joda.time.DateTime

/** A wheel game: its stage, the prizes on the wheel, the prize won and the listed products. */
data class GameItem(
    val id: Long,
    val status: WheelStatus,
    val prizes: List<WheelPrize>,
    val prizeWon: WheelPrize?,
    val discount: Int,
    val productIds: List<String>,
    val listingExpireAt: DateTime,
    val currentTime: DateTime
) {
    /** The prizes in the wheel's sector order, as the wheel shows them. */
    val sectors: List<WheelPrize> get() = prizes
    val items: List<WheelPrize> get() = prizes
    val winItem: WheelPrize? get() = prizeWon
}
