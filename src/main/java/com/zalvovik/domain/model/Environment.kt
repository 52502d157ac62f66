package com.zalvovik.domain.model

/**
 * The backend a build talks to. Every environment reaches it at the host and port named by the
 * system property `zalvovik.backend` (default 127.0.0.1:8080, the local backend stand-in).
 */
enum class Environment {
    PRODUCTION, TESTING, STAGE;

    val baseUrl: String
        get() = "http://" + System.getProperty(BACKEND_PROPERTY, DEFAULT_BACKEND) + "/api/"

    val value: String
        get() = baseUrl

    /** The publishable test key cards are sent with (to the Stripe stand-in here). */
    val stripePublishKey: String
        get() = "pk_test_zalvovik"

    fun getSiteUrl(): String = baseUrl.removeSuffix("api/")

    val apiUrl: String
        get() = baseUrl

    val storeUrl: String
        get() = getSiteUrl()

    val publishableKey: String
        get() = stripePublishKey

    companion object {
        const val BACKEND_PROPERTY = "zalvovik.backend"
        const val DEFAULT_BACKEND = "127.0.0.1:8080"
    }
}
