/*
 * Names the kinds of promotion, each with a readable label.
 */
package com.zalvovik.analytics.payloads

enum class PromotionType(val label : String) {
    TOP_BANNER("Top banner"),
    DEAL_OF_HOUR("Deal of hour"),
    FEED_BANNER("Feed banner"),
    PRODUCT_LIST_SLIDER("Product list slider"),
    PRODUCT_TIMER_SLIDER("DOH list slider");

    /**
     * Returning the label makes string templates and logs show "Top banner" rather than
     * TOP_BANNER.
     */
    override fun toString() = label
}
