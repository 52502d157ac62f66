package com.zalvovik.data.mapper

class UrlMapper {

    /**
     * Adds a width parameter to "raw" urls; other urls are returned unchanged, blank ones become "".
     */
    fun toSizedUrl(sourceUrl: String?, size: Int): String {
        // Example: "raw/abc" with 300 becomes "raw/abc/custom?w=300"; null or whitespace-only
        // input yields "".
        return if (sourceUrl.isNullOrBlank()) {
            ""
        } else if (sourceUrl.startsWith("raw")) {
            "$sourceUrl/custom?w=$size"
        } else {
            sourceUrl
        }
    }

    /**
     * Fills both size placeholders of the url with the same size; blank urls become "".
     */
    fun replaceSizePlaceholders(sourceUrl: String?, size: Int): String =
        if (sourceUrl.isNullOrBlank()) {
            ""
        } else {
            // Width and height both receive the same size value.
            sourceUrl
                .replace("{resizeWidth}", size.toString())
                .replace("{resizeHeight}", size.toString())
        }
}
