package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

/**
 * The answer of v1/storage: the stored file.
 */
class UploadFileResponse(
    @SerializedName("data") val data: DataUploadFile
)
