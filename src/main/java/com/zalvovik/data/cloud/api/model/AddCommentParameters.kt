/*
 * Request body for posting a rated comment on an entity, which Gson writes under the keys shown.
 * When the caller leaves them out, the entity type is product and images is an empty list. Dislike
 * tags are sent under the otherData key, not under their own name.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

class AddCommentParameters(
    @SerializedName("basketId")
    val basketId: String,
    @SerializedName("entityId")
    val entityId: String,
    @SerializedName("entityType")
    val entityType: String? = "product",
    @SerializedName("body")
    val body: String,
    @SerializedName("images")
    val images: List<String> = emptyList(),
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("otherData")
    val dislikeTags: List<DislikeTagsPayload>?,
    @SerializedName("anonymous")
    val isAnonymous: Boolean?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?
)
