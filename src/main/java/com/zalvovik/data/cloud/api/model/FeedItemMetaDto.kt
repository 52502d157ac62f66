/*
 * Holds an item's meta object, whose "bucket" key is read into bucketId and may be null.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

data class FeedItemMetaDto(
    @field:SerializedName("bucket")
    val bucketId: String?
)
