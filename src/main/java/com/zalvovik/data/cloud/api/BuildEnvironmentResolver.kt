package com.zalvovik.data.cloud.api

import com.crashlytics.android.Crashlytics
import com.zalvovik.BuildConfig
import com.zalvovik.domain.model.Environment

object BuildEnvironmentResolver {
    /**
     * Resolves environment from BuildConfig; an unknown build type is
     * reported and falls back to production
     */
    fun getBuildEnvironment(): Environment {
        val buildType = BuildConfig.BUILD_TYPE
        return when (buildType) {
            "debug" -> Environment.TESTING
            "qa" -> Environment.STAGE
            "release" -> Environment.PRODUCTION
            else -> {
                // Matching is exact and case-sensitive, so "Release" also lands here. The
                // exception is only logged, not thrown.
                Crashlytics.logException(IllegalArgumentException("Unknown BUILD_TYPE=$buildType"))
                Environment.PRODUCTION
            }
        }
    }
}
