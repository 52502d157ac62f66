/*
 * Decides whether an Intent was opened through a deep link by checking the host of the Intent's
 * data URI against fixed values, and for two of the hosts also the scheme.
 */
package com.zalvovik.screen.splash.view

import android.content.Intent

object DeepLinkUtils {

    @JvmStatic
    fun isDeepLink(intent: Intent?): Boolean {
        return hasDeepLinkData(intent)
    }

    private fun hasDeepLinkData(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }

        if (intent.data == null) {
            return false
        }

        val data = intent.data

        // The first host counts under any scheme, while the other two hosts count only with their
        // paired scheme. Anything else, or an Intent without data, is not a deep link.
        when {
            data.host == "links.shop.example" -> return true
            data.host == "open" && data.scheme == "shopapp" -> return true
            data.host == "deep" && data.scheme == "fbfm" -> return true
            else -> return false
        }
    }
}
