/*
 * Reads a cached checkpoint row back into the domain Checkpoint. The row's orderId is dropped.
 */
package com.zalvovik.data.mapper.checkpoint

import com.zalvovik.data.cache.entity.CheckpointEntity
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.Checkpoint

class EntityToCheckpointMapper : Mapper<CheckpointEntity, Checkpoint>() {

    /**
     * A null cached message becomes an empty string.
     */
    override fun map(item: CheckpointEntity): Checkpoint =
        Checkpoint(
            status = item.status,
            message = item.message.orEmpty(),
            country = item.country,
            time = item.time,
        )
}
