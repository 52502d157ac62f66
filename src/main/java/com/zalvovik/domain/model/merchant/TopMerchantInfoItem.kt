/*
 * Value holder for a top merchant's display data, keyed by a raw String id rather than MerchantId.
 */
package com.zalvovik.domain.model.merchant

import com.zalvovik.domain.model.ImageUrlTemplateItem

data class TopMerchantInfoItem(
    val id: String,
    val name: String,
    val rating: Float,
    val image: ImageUrlTemplateItem
)
