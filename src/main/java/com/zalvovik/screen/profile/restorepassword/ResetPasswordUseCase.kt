/*
 * Passes a ResetPasswordBody to CloudApi.resetPassword and returns that Single unchanged,
 * including the raw Retrofit Response.
 */
package com.zalvovik.screen.profile.restorepassword

import com.zalvovik.data.cloud.api.CloudApi
import io.reactivex.Single
import retrofit2.Response

class ResetPasswordUseCase(private val apiService: CloudApi) {

    fun execute(body: ResetPasswordBody): Single<Response<Any>> {
        return apiService.resetPassword(body)
    }
}
