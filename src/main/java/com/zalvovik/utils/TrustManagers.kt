/*
 * Returns the platform's default X509 trust manager, built with the default algorithm and no
 * custom key store. It throws IllegalStateException when the factory yields anything other than
 * exactly one X509TrustManager.
 */
package com.zalvovik.utils

import java.security.KeyStore
import java.util.Arrays
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object TrustManagers {
    fun getSystemTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers

        if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers: ${Arrays.toString(trustManagers)}")
        }

        return trustManagers[0] as X509TrustManager
    }
}
