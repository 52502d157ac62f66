/*
 * A banner action that opens a URL in a webview, with equality and hashing based only on the URL.
 */
package com.zalvovik.domain.model.banner

/**
 * url overrides the base class's url property and is also handed to BannerAction with the type
 * "webview".
 */
class ShowWebviewBannerAction(override val url: String) : BannerAction(url, "webview") {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ShowWebviewBannerAction && url == other.url)
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "ShowWebviewBannerAction(url=$url)"
    }
}
