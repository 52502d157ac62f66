/*
 * Generic API response wrapper holding meta and typed data; the paginator is nullable and defaults
 * to null.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

class ResponseEnvelope<T>(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("data")
    val data: T,
    @SerializedName("paginator")
    val paginator: PaginatorDto? = null
)
