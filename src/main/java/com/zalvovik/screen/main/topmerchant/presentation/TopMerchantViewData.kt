package com.zalvovik.screen.main.topmerchant.presentation

import com.zalvovik.domain.model.ImageUrlTemplateItem

/**
 * View data for a merchant item in the list.
 */
data class TopMerchantViewData(
    val id: String,
    val image: ImageUrlTemplateItem,
    val merchantName: String,
    val merchantIconText: String,
    val rating: Float,
    val isLiked: Boolean,
    val isLikeVisible: Boolean
)
