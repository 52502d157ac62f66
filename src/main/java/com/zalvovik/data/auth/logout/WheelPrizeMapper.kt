/*
 * Copies a wheel prize's id and capacity from the API model into the domain WheelPrize, for
 * WheelGameMapper's won prize.
 */
package com.zalvovik.data.auth.logout

import com.zalvovik.data.cloud.api.model.wheel.WheelPrizeDto
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.wheel.WheelPrize

class WheelPrizeMapper : Mapper<WheelPrizeDto, WheelPrize>() {

    override fun map(item: WheelPrizeDto) = WheelPrize(
        id = item.id,
        capacity = item.capacity,
    )
}
