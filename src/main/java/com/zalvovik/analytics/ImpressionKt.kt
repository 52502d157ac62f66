package com.zalvovik.analytics

import com.zalvovik.domain.model.ProductModel
import com.zalvovik.screen.product.model.ProductSource

fun ProductModel.productSizeKey(): String =
    joinDimensions(deliveryInfo.minDays, deliveryInfo.maxDays)

/**
 * Width 30 and height 40 give "30-40". Negative values keep their sign, so -1 and 5 give "-1-5".
 */
fun joinDimensions(width: Int, height: Int): String = "$width-$height"

/**
 * Title of the source for the source kinds that report one; null for all others.
 */
fun ProductSource.impressionSourceKey(): String? =
    when {
        // Home and Bestsellers are matched by equality with one value; the other kinds are matched
        // by type check.
        this is ProductSource.MenuCatalogue -> title
        this == ProductSource.Home -> title
        this == ProductSource.Bestsellers -> title
        this is ProductSource.CategoryCatalogue -> title
        this is ProductSource.RecentProducts -> title
        this is ProductSource.SimilarProducts -> title
        this is ProductSource.AlsoBoughtProducts -> title
        else -> null
    }

/**
 * Unlike impressionSourceKey, this returns title for every source kind.
 */
fun ProductSource.impressionSourceLabel(): String = title
