/*
 * Turns push and deep-link payloads into typed Push objects for the app to act on. Incoming data
 * first becomes a PushCustomData, either parsed from a JSON string by getDataFromPush or assembled
 * from a flat string map by getDataFromBranch. getPushFromCustomData then maps that model to one
 * Push subclass. It picks a DeeplinkPush when a deep link is present, otherwise a subclass chosen
 * by the type string, and falls back to UnknownPush carrying the raw data. Title and body get
 * fallbacks before any Push is built, and the factory itself keeps no state.
 */
package com.zalvovik.firebase.push

import com.crashlytics.android.Crashlytics
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Tag
import com.zalvovik.utils.hasText
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

/**
 * Holds no instance state; callers use the companion's functions directly.
 */
internal class PushFactory {
    /**
     * Gson target for the listing filter carried under the query key. Query() with no arguments,
     * used when that JSON is missing or malformed, means empty search text, no price range or
     * colours, and every flag false.
     */
    internal class Query(
            @SerializedName("price") val price: Price? = null,
            @SerializedName("color") val selectedColors: List<String>? = null,
            @SerializedName("text") val search: String = "",
            @SerializedName("is_free_shipping") val isFreeShipping: Boolean = false,
            @SerializedName("is_best_seller") val isBestseller: Boolean = false,
            @SerializedName("is_high_merchant_rating") val merchantRatingFlag: Boolean = false,
            @SerializedName("is_high_product_rating") val productRatingFlag: Boolean = false)

    /**
     * Bounds stay strings here and become BigDecimal only in the listing branch, so a value like
     * "abc" is dropped there rather than failing the whole parse.
     */
    internal class Price(@SerializedName("from") val from: String? = null,
                         @SerializedName("to") val to: String? = null)

    companion object {
        /**
         * The when is checked top to bottom and the first match wins, so a deep link beats any
         * type. A type whose required ids are missing (product without productIdNew, order without
         * orderId, review without both) matches no later branch and ends in UnknownPush.
         */
        fun getPushFromCustomData(userData: PushCustomData, title: String?, text: String?): Push {
            val deepLink = checkDeepLink(userData)

            // A null or blank notification title falls back to the payload title, then to the
            // fixed "Example Shop" text, so the resulting title is never blank.
            val titleNotNull = if (title.isNullOrBlank()) {
                if (userData.title.isNotBlank()) {
                    userData.title
                } else {
                    "Example Shop"
                }
            } else title

            // Null or blank text falls back to the payload's body, then to its title.
            val bodyNotNull = if (!text.isNullOrBlank()) {
                text
            } else if (userData.body.isNotBlank()) {
                userData.body
            } else {
                // Unlike the title there is no fixed default here, so with blank text, body and
                // payload title the body ends up empty.
                userData.title
            }

            // fac_type wins over the plain type field when both were parsed; type defaults to an
            // empty string, which matches no branch below.
            val type = userData.typeNew ?: userData.type
            return when {
                deepLink != null -> {
                    DeeplinkPush(deepLink, titleNotNull, bodyNotNull)
                }
                type == "inviteFriend" -> {
                    InviteFriendPush(titleNotNull, bodyNotNull)
                }
                type == "categories" -> {
                    CategoriesListPush(titleNotNull, bodyNotNull)
                }
                // getDataFromBranch stores an empty string for a missing product or order id, so
                // these null checks only reject payloads parsed by getDataFromPush.
                type == "product" && userData.productIdNew != null -> {
                    ProductPush(userData.productIdNew, userData.byPoints, titleNotNull, bodyNotNull)
                }
                type == "listing" -> {
                    // An empty or non-numeric bound is ignored and becomes null.
                    val priceTo = userData.query?.price?.to?.toBigDecimalOrNull()
                    val priceFrom = userData.query?.price?.from?.toBigDecimalOrNull()

                    // Each colour string becomes a Tag with only its first argument set; a missing
                    // query or colour list gives no colours.
                    val colors =
                            userData.query?.selectedColors?.map { it -> Tag(it, null, null, 0) } ?: emptyList()
                    val sizes = emptyList<Tag>()

                    // Without a query every flag is false, matching the Query defaults.
                    val isFreeShipping = userData.query?.isFreeShipping ?: false
                    val isBestseller = userData.query?.isBestseller ?: false
                    val merchantRatingFlag = userData.query?.merchantRatingFlag ?: false
                    val productRatingFlag = userData.query?.productRatingFlag ?: false

                    // Category id and search text pass through as given, even when empty or null.
                    ListingPush(
                            userData.categoryIdNew,
                            userData.query?.search,
                            FilterPayload(
                                    priceFrom = priceFrom,
                                    priceTo = priceTo,
                                    selectedColors = colors,
                                    freeShipping = isFreeShipping,
                                    bestseller = isBestseller,
                                    merchantRatingFlag = merchantRatingFlag,
                                    productRatingFlag = productRatingFlag
                            ), titleNotNull, bodyNotNull)
                }
                type == "feed" -> {
                    // Example: sectionId "Top" becomes the first fixed id, while a raw section id
                    // or null reaches FeedPush unchanged.
                    val topSectionId = parseFeedSectionId(userData.sectionId)

                    FeedPush(topSectionId, userData.scrollToBanner, titleNotNull, bodyNotNull)
                }
                type == "cart" -> {
                    CartPush(titleNotNull, bodyNotNull)
                }
                type == "order" && userData.orderId != null -> {
                    // A missing delivery-dialog flag counts as false; the event string may be
                    // null.
                    OrderPush(userData.orderId, userData.showConfirmDeliveryDialog ?: false,
                            userData.userConfirmedDeliveryPushwooshEvent, titleNotNull, bodyNotNull)
                }
                type == "orderList" -> {
                    OrderListPush(titleNotNull, bodyNotNull)
                }
                type == "wishlist" -> {
                    WishListPush(titleNotNull, bodyNotNull)
                }
                type == "getPoints" -> {
                    GetPointsPush(titleNotNull, bodyNotNull)
                }
                type == "signUp" -> {
                    RegistrationPush(titleNotNull, bodyNotNull)
                }
                type == "howItWorks" -> {
                    HowItWorksPush(titleNotNull, bodyNotNull)
                }
                type == "profile" -> {
                    // profile and pointsHistory share UserPointsPush; pointsHistory passes true as
                    // the first argument, while profile leaves it at the constructor's default.
                    UserPointsPush(title = titleNotNull, body = bodyNotNull)
                }
                type == "pointsHistory" -> {
                    UserPointsPush(true, titleNotNull, bodyNotNull)
                }
                type == "review" && userData.orderId != null && userData.productIdNew != null -> {
                    ReviewPush(userData.orderId, userData.productIdNew, userData.is18Plus, titleNotNull, bodyNotNull)
                }
                type == "support" -> {
                    SupportPush(userData.supportPublicSectionId, titleNotNull, bodyNotNull)
                }
                type == "localZalvovikSite" -> {
                    LocalStorePush(userData.urlPath, titleNotNull, bodyNotNull)
                }
                type == "url" -> {
                    UrlPush(userData.urlPath, titleNotNull, bodyNotNull)
                }
                type == "settings" -> {
                    SettingsPush(titleNotNull, bodyNotNull)
                }
                type == "qrCode" -> {
                    QrCodePush(titleNotNull, bodyNotNull)
                }
                // Taken only when reserve_id passes hasText; orEmpty just turns the nullable value
                // into the non-null type the constructor takes.
                type == "reserve" && userData.reserve_id.hasText() -> {
                    ReservationPush(userData.reserve_id.orEmpty(), titleNotNull, bodyNotNull)
                }
                else -> {
                    // Any unmatched or incomplete payload lands here with the full PushCustomData
                    // attached.
                    UnknownPush(titleNotNull, bodyNotNull, userData)
                }
            }
        }

        // Maps named feed sections to their fixed section ids; other values pass through unchanged
        private fun parseFeedSectionId(type: String?): String? = when (type) {
            "Top" -> "00000000-0000-0000-0000-000000000001"
            "Bestseller" -> "00000000-0000-0000-0000-000000000002"
            "TopMerchant" -> "00000000-0000-0000-0000-000000000003"
            "Wheel" -> "00000000-0000-0000-0000-000000000004"
            else -> type
        }

        /**
         * deep_link is preferred over external_deeplink_1, and a blank value counts as absent.
         * Example: deep_link "" with external_deeplink_1 set returns the latter.
         */
        private fun checkDeepLink(data: PushCustomData): String? = when {
            !data.deepLinkNew.isNullOrBlank() -> data.deepLinkNew
            !data.deeplink.isNullOrBlank() -> data.deeplink
            else -> null
        }

        /**
         * fac_type wins; if that key is missing or maps to null, the type key is used.
         */
        private fun getTypeFromCustomData(map: Map<String, String?>) = map.get("fac_type") ?: map.get("type")

        /**
         * Builds PushCustomData from a flat string map. Missing string fields become empty
         * strings, and a boolean field is true only for the exact text "true", so "True" or "1"
         * give false.
         */
        fun getDataFromBranch(customData: Map<String, String?>): PushCustomData {
            val type = getTypeFromCustomData(customData)
            return if (type.hasText()) {
                // A missing or blank query gives an empty Query. Malformed JSON is reported
                // through logError and also gives an empty Query, so a bad filter never aborts the
                // push.
                val query = if (customData.get("query").isNullOrBlank()) {
                    Query()
                } else {
                    try {
                        Gson().fromJson(customData.get("query"), Query::class.java)
                    } catch (e: JsonSyntaxException) {
                        logError(e)
                        Query()
                    }
                }

                // Snake_case is tried before camelCase for the product id and camelCase first for
                // the category id; the literal $og_image_url key feeds iconUrl.
                PushCustomData(type = type.orEmpty(),
                        isEmarsysFlag = false,
                        title = (customData.get("title") ?: ""),
                        body = (customData.get("body")) ?: "",
                        productIdNew = (customData.get("product_id") ?: customData.get("productId")) ?: "",
                        categoryIdNew = (customData.get("categoryId") ?: customData.get("category_id"))
                                ?: "",
                        sectionId = (customData.get("section_id") ?: ""),
                        orderId = (customData.get("order_id") ?: ""),
                        iconUrl = customData.get("\$og_image_url") ?: "",
                        query = query,
                        byPoints = customData.get("byPoints") == "true",
                        showConfirmDeliveryDialog = customData.get("show_delivery_confirmation_popup") == "true",
                        userConfirmedDeliveryPushwooshEvent = customData.get("user_confirmed_delivery_pushwoosh_event"),
                        is18Plus = customData.get("is18Plus") == "true",
                        supportPublicSectionId = customData.get("support_section_id"),
                        scrollToBanner = customData.get("scrollToBanner"),
                        urlPath = customData.get("urlPath"),
                        reserve_id = customData.get("reserve_id")
                )
            } else {
                // Without a usable type, one is inferred from which camelCase key has a non-null
                // value. Example: {productId=42} becomes type product with productIdNew 42, while
                // a map with only category_id keeps the missing or blank type and ends as an empty
                // string.
                val t = when {
                    customData.get("productId") != null -> "product"
                    customData.get("categoryId") != null -> "listing"
                    else -> {
                        type
                    }
                }
                // Unlike the branch above, query is not set and stays null, so a listing built
                // from here gets no filter values.
                PushCustomData(type = t.orEmpty(),
                        isEmarsysFlag = false,
                        title = (customData.get("title") ?: ""),
                        body = (customData.get("body")) ?: "",
                        productIdNew = (customData.get("product_id") ?: customData.get("productId")) ?: "",
                        categoryIdNew = (customData.get("categoryId") ?: customData.get("category_id"))
                                ?: "",
                        sectionId = (customData.get("section_id") ?: ""),
                        orderId = (customData.get("order_id") ?: ""),
                        iconUrl = customData.get("\$og_image_url") ?: "",
                        byPoints = customData.get("byPoints") == "true",
                        showConfirmDeliveryDialog = customData.get("show_delivery_confirmation_popup") == "true",
                        userConfirmedDeliveryPushwooshEvent = customData.get("user_confirmed_delivery_pushwoosh_event"),
                        is18Plus = customData.get("is18Plus") == "true",
                        supportPublicSectionId = customData.get("support_section_id"),
                        scrollToBanner = customData.get("scrollToBanner"), urlPath = customData.get("urlPath"),
                        reserve_id = customData.get("reserve_id")
                )
            }
        }

        /**
         * Reports the parse error to Crashlytics without rethrowing, so the caller can continue
         * with defaults.
         */
        private fun logError(e: JsonSyntaxException) {
            Crashlytics.logException(e)
        }

        /**
         * Only JsonSyntaxException is caught. In that case an all-default PushCustomData is
         * returned, which getPushFromCustomData turns into an UnknownPush.
         */
        fun getDataFromPush(customData: String): PushCustomData {
            return try {
                Gson().fromJson(customData, PushCustomData::class.java)
            } catch (e: JsonSyntaxException) {
                PushCustomData()
            }
        }

    }

    @Suppress("PropertyName")
    internal class PushCustomData(
            @SerializedName("external_deeplink_1") val deeplink: String? = null,
            val action: String? = null,
            @SerializedName("fac_type") val typeNew: String? = null,
            val type: String = "",
            @SerializedName("ems_msg") val isEmarsysFlag: Boolean? = null,
            @SerializedName("deep_link") val deepLinkNew: String? = "",
            val title: String = "",
            val body: String = "",
            @SerializedName("product_id") val productIdNew: String? = null,
            @SerializedName("category_id") val categoryIdNew: String? = null,
            @SerializedName("section_id") val sectionId: String? = null,
            @SerializedName("order_id") val orderId: String? = null,
            @SerializedName("icon_url") val iconUrl: String? = null,
            @SerializedName("banner_url") val bannerUrl: String? = null,
            @SerializedName("query") val query: Query? = null,
            @SerializedName("byPoints") val byPoints: Boolean? = null,
            @SerializedName("show_delivery_confirmation_popup") val showConfirmDeliveryDialog: Boolean? = null,
            @SerializedName("user_confirmed_delivery_pushwoosh_event") val userConfirmedDeliveryPushwooshEvent: String? = null,
            @SerializedName("is18Plus") val is18Plus: Boolean? = null,
            @SerializedName("support_section_id") val supportPublicSectionId: String? = null,
            @SerializedName("scrollToBanner") val scrollToBanner: String? = null,
            @SerializedName("urlPath") val urlPath: String? = null,
            @SerializedName("reserve_id") val reserve_id: String? = null
    )
}
