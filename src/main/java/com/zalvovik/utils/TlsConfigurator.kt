package com.zalvovik.utils

import android.os.Build
import com.zalvovik.data.cloud.ssl.Tls12SocketFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/*
 * Below API 22 switches the client to a TLS 1.2 socket factory and matching connection specs.
 */
fun OkHttpClient.Builder.enableTls12(): OkHttpClient.Builder {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        return this
    }
    val sslContext = SSLContext.getInstance("TLSv1.2")
    val trustManager = TrustManagers.getSystemTrustManager()

    // Null key managers mean no client certificate; a null SecureRandom lets the platform pick the
    // default.
    sslContext.init(null, arrayOf<TrustManager>(trustManager), null)

    // Copies ConnectionSpec.MODERN_TLS but allows TLS 1.2 only.
    val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_2)
            .build()

    val specs = ArrayList<ConnectionSpec>()
    specs.add(cs)
    specs.add(ConnectionSpec.COMPATIBLE_TLS)
    specs.add(ConnectionSpec.CLEARTEXT)

    // The trust manager passed here is the same one the SSLContext was initialized with, so the
    // two match as OkHttp requires.
    return sslSocketFactory(Tls12SocketFactory(sslContext.socketFactory), trustManager).connectionSpecs(specs)
}

/** enableTls12 in the form its caller uses: TlsConfigurator.enableTls12(builder). */
object TlsConfigurator {
    fun enableTls12(builder: OkHttpClient.Builder) = builder.enableTls12()
}
