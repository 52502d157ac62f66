/*
 * Supplies the app's named performance traces. Each is a FirebaseTrace created once with this
 * object and returned on every access. Because a FirebaseTrace holds only its latest trace,
 * starting the same property again replaces the Firebase trace it had.
 */
package com.zalvovik.di.factories

class AppPerformanceTraces : PerformanceTraces {

    override val coldStart: PerformanceTrace = FirebaseTrace("cold_start")

    override val fromStartToFeed: PerformanceTrace = FirebaseTrace("from_start_to_feed")

    override val productDetails: PerformanceTrace = FirebaseTrace("product_details")

    override val productBasicInfo: PerformanceTrace = FirebaseTrace("product_basic_info")

    override val productCommentList: PerformanceTrace = FirebaseTrace("product_comment_list")

    override val productSimilarProducts: PerformanceTrace = FirebaseTrace("product_similar_products")

    override val productAlsoBoughtProducts: PerformanceTrace = FirebaseTrace("product_also_bought_products")

    override val productsCatalog: PerformanceTrace = FirebaseTrace("products_catalog")

    override val cart: PerformanceTrace = FirebaseTrace("cart")
}
