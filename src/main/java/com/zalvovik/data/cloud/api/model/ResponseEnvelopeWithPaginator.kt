/*
 * Same envelope shape, but paginator is declared non-null for responses that carry paging data.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

class ResponseEnvelopeWithPaginator<T>(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("data")
    val data: T,
    @SerializedName("paginator")
    val paginator: PaginatorDto
)
