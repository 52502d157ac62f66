package com.zalvovik.screen.reviews.add.factory

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.UploadFileResponse
import io.reactivex.w
import okhttp3.ab
import okhttp3.v
import java.io.File

class ImageUploader(private val apiService: CloudApi) {

    /**
     * Maps an upload response to the URL held in its data.
     */
    private object UrlMapper {
        fun mapUrl(it: UploadFileResponse): String = it.data.url
    }

    fun uploadImage(file: File): w<String> {
        val requestFile = ab.a(v.b("image/*"), file)
        val body = okhttp3.w.b_2.a("file", file.name, requestFile)
        return apiService.uploadFile(body).e(UrlMapper::mapUrl)
    }
}
