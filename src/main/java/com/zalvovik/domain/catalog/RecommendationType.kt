/*
 * Undefined requests both kinds; Similar and AlsoBought each request one.
 */
package com.zalvovik.domain.catalog

enum class RecommendationType {
    Undefined, Similar, AlsoBought
}
