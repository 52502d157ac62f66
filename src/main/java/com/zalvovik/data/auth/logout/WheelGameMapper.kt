/*
 * Converts a wheel game from the API into the domain GameItem. The raw state string becomes a
 * WheelStatus, and a won prize is handed to the injected WheelPrizeMapper.
 */
package com.zalvovik.data.auth.logout

import com.zalvovik.data.cloud.api.model.wheel.WheelGameDto
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.wheel.GameItem
import com.zalvovik.domain.model.wheel.WheelStatus

class WheelGameMapper(
    private val prizeMapper: WheelPrizeMapper,
) : Mapper<WheelGameDto, GameItem>() {

    /**
     * Only the exact strings ended, listing and rolling are recognised, and the match is
     * case-sensitive, so Ended falls to NotStarted; prizes always start empty here.
     */
    override fun map(item: WheelGameDto) = GameItem(
        id = item.id,
        status = when(item.state) {
            "ended" -> WheelStatus.Ended
            "listing" -> WheelStatus.Listing
            "rolling" -> WheelStatus.Rolling
            else -> WheelStatus.NotStarted
        },
        prizes = emptyList(),
        prizeWon = item.prizeWon?.let(prizeMapper::map),
        discount = item.discout,
        productIds = item.productIds,
        listingExpireAt = item.listingExpireAt,
        currentTime = item.currentTime,
    )
}
