/*
 * Badge label text plus color resource IDs for its text and background.
 */
package com.zalvovik.screen.core.badge.model

import android.support.annotation.ColorRes

data class BadgeUiModel(
        val title: String,
        @ColorRes
        val textColorRes: Int,
        @ColorRes
        val colorRes: Int
)
