/*
 * Converts a ProductSource into flat string entries in a BundleBuilder, and rebuilds a
 * ProductSource from an Android Bundle that holds those entries. fillImpressionParams writes the
 * source's title under "impression_source_type" for every subtype, then adds identifiers only for
 * the subtypes that carry them. parseImpressionSource dispatches on that stored title and reads
 * the same keys back. A round trip only works while each title literal in the parser equals the
 * title the matching subtype reports, and while both functions use identical key names.
 * Unrecognised titles fall back to ProductSource.Unknown.
 */
package com.zalvovik.screen.product.model

import android.os.Bundle
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.utils.ErrorUtils

/**
 * Passing an existing builder appends these entries to it and returns that same instance, so it
 * can be chained; with null a new builder is created.
 */
fun ProductSource.fillImpressionParams(builder: BundleBuilder? = null): BundleBuilder {
    val bundle = builder ?: BundleBuilder()
    // Written before the subtype keys and for every subtype, even those with no extra keys,
    // because the parser needs it to pick a branch.
    bundle.putString("impression_source_type", title)

    // CategoryCatalogue and MenuCatalogue write identical section keys, so only the stored title
    // tells them apart when parsing.
    when (val source = this) {
        is ProductSource.CategoryCatalogue -> {
            bundle.putString("impression_section_id", source.sectionId)
            bundle.putString("impression_section_name", source.sectionName)
        }

        is ProductSource.MenuCatalogue -> {
            bundle.putString("impression_section_id", source.sectionId)
            bundle.putString("impression_section_name", source.sectionName)
        }

        is ProductSource.SimilarProducts -> {
            // SimilarProducts and AlsoBoughtProducts share these keys too; the title again selects
            // the subtype.
            bundle.putString("impression_product_id_key", source.productId)
            bundle.putString("impression_from_product_id_key", source.fromProductId)
        }

        is ProductSource.AlsoBoughtProducts -> {
            bundle.putString("impression_product_id_key", source.productId)
            bundle.putString("impression_from_product_id_key", source.fromProductId)
        }

        is ProductSource.OrderDetails -> {
            bundle.putString("impression_order_id_key", source.orderId)
        }

        is ProductSource.Barcode -> {
            bundle.putString("impression_barcode_key", source.barcode)
        }

        is ProductSource.Merchant -> {
            bundle.putString("impression_merchant_id_key", source.merchantId)
        }

        else -> {

        }
    }

    return bundle
}

fun parseImpressionSource(bundle: Bundle): ProductSource {
    // With the null default, a missing type key yields null, which matches no branch and ends in
    // the else branch.
    return when (val title = bundle.getString("impression_source_type", null)) {
        "Bestsellers" -> ProductSource.Bestsellers
        "Barcode" -> ProductSource.Barcode(bundle.getString("impression_barcode_key"))
        "Wishlist" -> ProductSource.Wishlist
        "Basket" -> ProductSource.Basket
        "Home" -> ProductSource.Home
        "Top Banner" -> ProductSource.TopBanner
        "Deeplink" -> ProductSource.Deeplink
        "Search" -> ProductSource.Search
        "Menu Catalogue" -> {
            // Missing keys give null here, and the nulls are passed straight into the constructor.
            val sectionId = bundle.getString("impression_section_id")
            val sectionName = bundle.getString("impression_section_name")
            ProductSource.MenuCatalogue(
                sectionId = sectionId,
                sectionName = sectionName,
            )
        }

        "Category Catalogue" -> {
            val sectionId = bundle.getString("impression_section_id")
            val sectionName = bundle.getString("impression_section_name")
            ProductSource.CategoryCatalogue(
                sectionId = sectionId,
                sectionName = sectionName,
            )
        }

        "Similar Products" -> ProductSource.SimilarProducts(
            productId = bundle.getString("impression_product_id_key"),
            fromProductId = bundle.getString("impression_from_product_id_key"),
        )

        "Also Bought Products" -> ProductSource.AlsoBoughtProducts(
            productId = bundle.getString("impression_product_id_key"),
            fromProductId = bundle.getString("impression_from_product_id_key"),
        )

        "Order Details" -> ProductSource.OrderDetails(bundle.getString("impression_order_id_key"))
        "Notifications" -> ProductSource.Notifications
        "Recent Products" -> ProductSource.RecentProducts
        "Feed banner" -> ProductSource.FeedBanner
        "Deal of hour" -> ProductSource.DealOfHour
        // These branches compare against the subtype's own title property rather than a literal,
        // so they keep matching if that property changes.
        ProductSource.ProductListSlider.title -> ProductSource.ProductListSlider
        ProductSource.DohListSlider.title -> ProductSource.DohListSlider
        "Redeem Points" -> ProductSource.RedeemPoints
        ProductSource.WheelOfFortune.title -> ProductSource.WheelOfFortune
        "Merchant" -> ProductSource.Merchant(bundle.getString("impression_merchant_id_key"))
        "Listing" -> ProductSource.Listing
        "Change My Store" -> ProductSource.ChangeMyStore
        "Detect Store" -> ProductSource.DetectStore
        "Settings" -> ProductSource.Settings2
        "Local Stores Feed" -> ProductSource.LocalStoresFeed
        "Unknown" -> ProductSource.Unknown
        else -> {
            // A bundle without a type key falls back silently; only a present but unrecognised
            // title is logged, e.g. "Foo" logs "Unknown impression source Foo" and still returns
            // Unknown.
            if (title != null) {
                ErrorUtils.logException(IllegalArgumentException("Unknown impression source $title"))
            }
            ProductSource.Unknown
        }
    }
}
