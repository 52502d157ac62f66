package com.zalvovik.utils

import android.app.Activity
import android.support.v4.content.ContextCompat
import com.zalvovik.R
import com.zalvovik.screen.product.model.ProductSummary
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.SharingHelper
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle

/**
 * Builds the objects needed for a branch share.
 */
class BranchShareHelper {

    /**
     * The companion is named, so Java callers can reach these methods through
     * BranchShareHelper.ShareFactory.
     */
    companion object ShareFactory {

        /**
         * Create a [ShareSheetStyle] instance using a default android share icon, and add a title and more option text.
         *
         * @param activity A [Activity] instance that is required to build the share sheet.
         * @return A [ShareSheetStyle] instance to show a sharing menu for user selection.
         */
        fun createShareSheetStyle(activity: Activity): ShareSheetStyle {

            // The send icon is used for the copy-URL entry and the search icon for the
            // more-options entry.
            val sendIcon = ContextCompat.getDrawable(activity.applicationContext, android.R.drawable.ic_menu_send)
            val searchIcon = ContextCompat.getDrawable(activity.applicationContext, android.R.drawable.ic_menu_search)
            val resources = activity.resources

            return ShareSheetStyle(activity.applicationContext,
                    resources.getString(R.string.share_title_product),
                    ""
            )
                    .setCopyUrlStyle(sendIcon, resources.getString(R.string.copy), resources.getString(R.string.added_to_clipboard))
                    .setMoreOptionStyle(searchIcon, resources.getString(R.string.show_more))
                    .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
                    .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL)
                    .addPreferredSharingOption(SharingHelper.SHARE_WITH.MESSAGE)
                    .addPreferredSharingOption(SharingHelper.SHARE_WITH.WHATS_APP)
                    .setAsFullWidthStyle(true)
                    .setSharingTitle(resources.getString(R.string.share_title_product))
        }

        /**
         * Create a [BranchUniversalObject] instance used for sharing.
         *
         * @param payload A [ProductSummary] instance that defines the content being shared.
         * @return A [BranchUniversalObject] instance.
         */
        fun createUniversalObject(payload: ProductSummary): BranchUniversalObject {

            val buo = BranchUniversalObject()
            // Uses the same "product/<id>" path as createLinkProperties, e.g. productId 42 gives
            // "product/42".
            buo.canonicalIdentifier = "product/${payload.productId}"
            buo.title = payload.productName
            buo.setContentDescription(payload.productDescription)
            buo.setContentImageUrl(payload.productImage)
            // byPoints holds the string form of isEnabled, the same flag that adds
            // "?byPoints=true" to the link path.
            buo.contentMetadata = ContentMetadata()
                    .addCustomMetadata("productId", payload.productId)
                    .addCustomMetadata("BranchContentTypeProduct", "true")
                    .addCustomMetadata("byPoints", payload.isEnabled.toString())

            return buo
        }

        /**
         * Create a [LinkProperties] instance for the share.
         *
         * @param siteUrl      A string containing the root site url.
         * @param payload      A [ProductSummary] instance that defines the content of the share.
         * @return A [LinkProperties] instance.
         */
        fun createLinkProperties(siteUrl: String, payload: ProductSummary): LinkProperties {

            // Example: productId 42 gives "product/42?byPoints=true" when isEnabled is true and
            // "product/42" otherwise.
            val urlPart = "product/${payload.productId}${if (payload.isEnabled) "?byPoints=true" else ""}"

            return LinkProperties()
                    .setChannel("android-app")
                    .setFeature("sharing")
                    .addControlParameter("\$deeplink_path", urlPart)
                    .addControlParameter("\$desktop_url", siteUrl + urlPart)
                    .addControlParameter("\$ios_url", siteUrl + urlPart)
                    .addControlParameter("\$android_url", siteUrl + urlPart)
                    .addControlParameter("\$fallback_url", siteUrl + urlPart)
        }
    }
}
