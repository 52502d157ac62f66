/*
 * Uploads one image file as a multipart part named "file" and emits the URL taken from the
 * server's upload response.
 */
package com.zalvovik.screen.reviews.add.factory

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.UploadFileResponse
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ImageUploader(private val apiService: CloudApi) {

    private object UrlMapper {
        fun mapUrl(it: UploadFileResponse): String = it.data.url
    }

    fun uploadImage(file: File): Single<String> {
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // Only a successful response is mapped; upload errors pass through the Single unchanged.
        return apiService.uploadFile(body).map(UrlMapper::mapUrl)
    }
}
