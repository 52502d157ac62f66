/*
 * Describes one shown promotion by its type, id, name and position.
 */
package com.zalvovik.analytics.payloads

class PromotionItem(val promotionType: PromotionType,
                    val promotionId: String,
                    val position: Int,
                    val promotionName: String)
