/*
 * Declares the traces the app measures: one PerformanceTrace each for cold start, start to feed,
 * product details and sections, catalog and cart.
 */
package com.zalvovik.di.factories

interface PerformanceTraces {

    val coldStart: PerformanceTrace

    val fromStartToFeed: PerformanceTrace

    val productDetails: PerformanceTrace

    val productBasicInfo: PerformanceTrace

    val productCommentList: PerformanceTrace

    val productSimilarProducts: PerformanceTrace

    val productAlsoBoughtProducts: PerformanceTrace

    val productsCatalog: PerformanceTrace

    val cart: PerformanceTrace
}
