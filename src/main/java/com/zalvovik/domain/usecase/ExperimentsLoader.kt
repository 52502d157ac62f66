/*
 * Registers the client with fixed platform and version strings and returns the experiment map from
 * the response envelope.
 */
package com.zalvovik.domain.usecase

import com.crashlytics.android.Crashlytics
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.ExperimentRegisterBody
import io.reactivex.Single
import java.util.TreeMap

class ExperimentsLoader(private val apiService: CloudApi) {
    /**
     * Errors are logged to Crashlytics and still reach the subscriber.
     */
    fun fetchExperiments(): Single<TreeMap<String, String>> = apiService.registerExperiment(ExperimentRegisterBody("android", "1.37.1"))
        .map { envelope -> envelope.data }
        .doOnError(Crashlytics::logException)
}
