/*
 * Stores a tracking Checkpoint as a cache row. The order id travels as the pair's first element,
 * and it ties each row to its order.
 */
package com.zalvovik.data.mapper.checkpoint

import com.zalvovik.data.cache.entity.CheckpointEntity
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.Checkpoint

class CheckpointToEntityMapper : Mapper<Pair<String, Checkpoint>, CheckpointEntity>() {

    /**
     * status, message, country and time are copied unchanged from the pair's second element.
     */
    override fun map(item: Pair<String, Checkpoint>): CheckpointEntity =
        CheckpointEntity(
            orderId = item.first,
            status = item.second.status,
            message = item.second.message,
            country = item.second.country,
            time = item.second.time,
        )
}
