/*
 * Turns analytics calls into logged events. Each AnalyticsTracker method asks the injected factory
 * for a logger keyed by an EventName, or by a SimpleEvent wrapping a free-form name, fills it with
 * key/value pairs and calls send. When the factory returns null, the ?. chain skips the whole
 * block, so no field is written and nothing is sent. Missing or blank strings are mostly replaced
 * with the "noData" placeholder and missing numbers with zero, so an event usually carries the
 * same keys whatever the input. Product events share one long field set, the two purchase events
 * share fillTransactionFields, and all field names come from the companion constants.
 */
package com.zalvovik.analytics.event

import timber.log.Timber
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.CartViewParams
import com.zalvovik.analytics.PaymentDefaults
import com.zalvovik.analytics.firebase.FirebaseExcludeFilter
import com.zalvovik.analytics.impressionSourceKey
import com.zalvovik.analytics.impressionSourceLabel
import com.zalvovik.analytics.joinDimensions
import com.zalvovik.analytics.payloads.ProductImpressionPayload
import com.zalvovik.analytics.payloads.PromotionItem
import com.zalvovik.analytics.productSizeKey
import com.zalvovik.CheckoutInfo
import com.zalvovik.domain.catalog.RecommendationType
import com.zalvovik.domain.model.Labeled
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.user.Gender
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.widget.sizepicker.SizeItem
import com.zalvovik.utils.formatAmount
import com.zalvovik.utils.formatTwoDecimals
import com.zalvovik.utils.toRoundedDouble
import java.math.BigDecimal

/**
 * Holds no state besides the factory. Each call builds and sends its own logger, so calls are
 * independent and can come in any order. Many fields pass FirebaseExcludeFilter as an extra
 * argument, and the same key is written with it in some methods and without it in others. When
 * moving a field, copy that argument along with the key.
 */
class EventLogger2(private val factory: EventLoggerFactory): AnalyticsTracker {
    override fun trackSignInStarted() {
        // Sends the bare event with no fields; if createLogger returns null the call does nothing.
        factory.createLogger(EventName.SIGN_IN_STARTED)?.send()
    }

    override fun trackSignUpStarted(screenType: String) {
        factory.createLogger(EventName.SIGN_UP_STARTED)?.run {
            // The screen name is the fixed SIGN_UP constant; only the screen type comes from the
            // caller.
            putString(KEY_SCREEN_NAME, SIGN_UP)
            putString(KEY_SCREEN_TYPE, screenType)
            send()
        }
    }

    override fun trackSignUpSuccess(screenType: String) {
        factory.createLogger(EventName.SIGN_UP_ACCOUNT_CREATED)
            ?.run {
                // The sign-up method is always the EMAIL constant here, unlike trackLogin, which
                // takes it from the caller.
                putString(KEY_SIGNUP_METHOD, EMAIL)
                putString(KEY_SCREEN_NAME, SIGNUP_SUCCESSFULL)
                putString(KEY_SCREEN_TYPE, screenType)
                send()
            }
    }

    override fun trackSignUpError(
        firstName: String?,
        lastName: String?,
        email: String?,
        password: String?,
        repeatPassword: String?
    ) {
        // Each name or email field is written only when non-null, so a sent event may carry any
        // subset of the three keys, from none to all. There is no noData fallback in this method.
        factory.createLogger(EventName.SIGN_UP_ERROR)?.run {
            firstName?.let {
                putString(KEY_FIRST_NAME, it)
            }
            lastName?.let {
                putString(KEY_LAST_NAME, it)
            }
            email?.let {
                putString(KEY_EMAIL, it)
            }
            send()
        }
    }

    override fun trackLogin(
        screenName: String,
        loginMethod: String,
        successLogin: Boolean,
        screenType: String
    ) {
        // Only a successful login produces an event. For successLogin false the method returns
        // without asking the factory for a logger, so the boolean written below is true in every
        // sent event.
        if (successLogin) {
            factory.createLogger(EventName.LOGIN)?.run {
                putString(KEY_SIGNUP_METHOD, loginMethod)
                putString(KEY_SCREEN_NAME, screenName)
                putString(KEY_SCREEN_TYPE, screenType)
                putBoolean(KEY_SUCCESS_LOGIN, successLogin)
                send()
            }
        }
    }

    override fun trackLogout(signUpMethod: String) {
        factory.createLogger(EventName.LOGOUT)?.apply {
            putString(KEY_SCREEN_TYPE, ScreenRoutes.profile)
            putString(KEY_SCREEN_NAME, AnalyticsLabels.profileLogout)
            // capitalize upper-cases only the first character, so a method passed as "email" is
            // sent as "Email", and "EMAIL" stays unchanged.
            putString(KEY_SIGNUP_METHOD, signUpMethod.capitalize())
            send()
        }
    }

    override fun trackSuggestionImpression(suggestionType: String, impressionSource: String) {
        factory.createLogger(EventName.SEARCH_SUGGESTION)?.apply {
            // Suggestion type and source are passed through unchanged, with no fallback for blank
            // text.
            putString(KEY_SUGGESTION_TYPE, suggestionType)
            putString(KEY_IMPRESSION_SOURCE, impressionSource)
            send()
        }
    }

    override fun trackSearch(resultCount: Int, searchQuery: String) {
        // A blank query (empty or whitespace only) sends nothing, so result counts for blank
        // searches are never recorded.
        if (searchQuery.isBlank()) return
        factory.createLogger(EventName.PRODUCT_SEARCHED)?.apply {
            putString(KEY_SCREEN_NAME, AnalyticsLabels.searchListing)
            putString(KEY_SCREEN_TYPE, ScreenRoutes.searchResult)
            putString(KEY_SEARCH_TERM, searchQuery)
            putInt(KEY_SEARCH_RESULTS, resultCount)
            send()
        }
    }

    override fun trackSearchFilterOpened(impressionSource: String) {
        factory.createLogger(EventName.SEARCH_FILTER)?.apply {
            putString(KEY_IMPRESSION_SOURCE, impressionSource)
            send()
        }
    }

    override fun trackFilterValues(impressionSource: String, filterValues: String) {
        factory.createLogger(EventName.SEARCH_FILTER_APPLIED)?.apply {
            putString(KEY_IMPRESSION_SOURCE, impressionSource)
            putString(KEY_FILTER_VALUES, filterValues)
            send()
        }
    }

    override fun trackSearchOpened(impressionSource: String) {
        factory.createLogger(EventName.SEARCH)?.apply {
            // The debug line sits inside apply, so it is printed only when the factory returned a
            // logger and the event is actually built.
            Timber.d("logSearchOpened($impressionSource)")
            putString(KEY_IMPRESSION_SOURCE, impressionSource)
            send()
        }
    }

    /**
     * Maps null, empty and whitespace-only strings to "noData" and returns any other string
     * unchanged. For example, null, "" and "  " all become "noData", while " a " stays " a ". Most
     * fallbacks in this class go through it.
     */
    private fun String?.orDefault() = if (this.isNullOrBlank()) "noData" else this

    override fun trackAddToCart(
        product: ProductModel,
        color: Labeled?,
        size: SizeItem?,
        impressionSource: ProductSource,
        impressionList: String,
        descriptionViewed: Boolean,
        guaranteeViewed: Boolean,
        position: Int?,
        extra: String?,
        paymentType: String
    ) {
        // Writes the product, merchant, price, delivery, chosen variant and source fields for one
        // add-to-cart action, then the section keys chosen by source type. The quantity is fixed
        // at 1 per call.
        factory.createLogger(EventName.ADD_TO_CART)?.run {
            putString(KEY_PRODUCT_ID, product.id, FirebaseExcludeFilter)
            putString(KEY_PRODUCT_NAME, product.name, FirebaseExcludeFilter)

            putString(KEY_PRODUCT_DISTRIBUTOR, product.merchantInfo?.name.orDefault())

            // Only the first category supplies the id; with an empty category list it is null and
            // becomes "noData".
            product.categories.firstOrNull().let {
                putString(KEY_PRODUCT_CATEGORY_ID, it?.id.orDefault(), FirebaseExcludeFilter)
            }

            // Names of all categories, taken from sourceTitle and joined with a bare comma.
            // Categories A and B give "A,B"; an empty list gives "" and so "noData".
            // trackProductImpression joins title instead of sourceTitle.
            putString(
                KEY_PRODUCT_CATEGORY_NAME,
                product.categories.joinToString(",") { it.sourceTitle }.orDefault()
            )
            putString(KEY_DISTRIBUTOR_ID, product.merchantInfo?.id?.value.orDefault(), FirebaseExcludeFilter)
            // A missing merchant or missing product count is sent as 0, so zero stock and unknown
            // stock look the same.
            putInt(
                KEY_PRODUCT_STOCK,
                product.merchantInfo?.productCount.toIntOrZero(),
                FirebaseExcludeFilter
            )
            // The shipping-time field is filled from productSizeKey, the same call used by
            // trackProductImpression and trackCheckoutProduct; trackProductShare builds this field
            // with joinDimensions instead.
            putString(KEY_PRODUCT_SHIPPING_TIME, product.productSizeKey(), FirebaseExcludeFilter)
            // Sent as a Double converted from the BigDecimal euro amount, so a zero charge goes
            // out as 0.0 rather than noData, unlike in trackProductShare.
            putDouble(
                KEY_PRODUCT_SHIPPING_PRICE,
                product.deliveryInfo.shipPriceEuro.toDouble(),
                FirebaseExcludeFilter
            )
            // Color and size fall back to "noData" when no variant was chosen or its text is
            // blank.
            putString(KEY_PRODUCT_COLOR, color?.title.orDefault(), FirebaseExcludeFilter)
            putString(KEY_PRODUCT_SIZE, size?.value.orDefault(), FirebaseExcludeFilter)
            putDouble(KEY_PRODUCT_PRICE, product.priceEuro, FirebaseExcludeFilter)
            putDouble(KEY_PRODUCT_CROSSED_PRICE, product.originalPriceEuro, FirebaseExcludeFilter)
            putString(KEY_PRODUCT_SKU, product.sku, FirebaseExcludeFilter)
            putString(KEY_CURRENCY, product.price.currencyKey, FirebaseExcludeFilter)
            putInt(KEY_PRODUCT_QUANTITY, 1)
            // The rating goes out as its string form here, or "noData" when missing.
            // trackProductImpression and trackProductShare send it as a numeric metric with 0.0 as
            // the fallback.
            putString(
                KEY_DISTRIBUTOR_RATING,
                product.merchantInfo?.rating?.toString().orDefault(),
                FirebaseExcludeFilter
            )
            putString(KEY_SCREEN_TYPE, ScreenRoutes.product, FirebaseExcludeFilter)
            putString(KEY_SCREEN_NAME, "Add to Cart", FirebaseExcludeFilter)

            // Label and list key both derive from the same ProductSource; the key falls back to
            // "noData" when null or blank.
            putString(KEY_IMPRESSION_SOURCE, impressionSource.impressionSourceLabel())
            putString(KEY_IMPRESSION_LIST, impressionSource.impressionSourceKey().orDefault())

            putString(
                KEY_PRODUCT_BUSINESS_CATEGORY_ID,
                product.businessCategoryId.orDefault(),
                FirebaseExcludeFilter
            )
            putString(
                KEY_PRODUCT_BUSINESS_CATEGORY_NAME,
                product.businessCategory.orDefault(),
                FirebaseExcludeFilter
            )

            // Section keys depend on where the product was found. Home (any instance) and the
            // Bestsellers object send their title with a literal "noData" section id. The two
            // catalogue sources send their own section name and id, and every other source sends
            // neither key.
            when (impressionSource) {
                is ProductSource.Home,
                ProductSource.Bestsellers -> {
                    putString(
                        KEY_SECTION_NAME,
                        impressionSource.title,
                        FirebaseExcludeFilter
                    )
                    putString(
                        KEY_SECTION_ID,
                        "noData",
                        FirebaseExcludeFilter
                    )
                }

                is ProductSource.MenuCatalogue -> {
                    putString(
                        KEY_SECTION_NAME,
                        impressionSource.sectionName,
                        FirebaseExcludeFilter
                    )
                    putString(
                        KEY_SECTION_ID,
                        impressionSource.sectionId,
                        FirebaseExcludeFilter
                    )
                }

                is ProductSource.CategoryCatalogue -> {
                    putString(
                        KEY_SECTION_NAME,
                        impressionSource.sectionName,
                        FirebaseExcludeFilter
                    )
                    putString(
                        KEY_SECTION_ID,
                        impressionSource.sectionId,
                        FirebaseExcludeFilter
                    )
                }
                else -> {}
            }

            // Whether the description and guarantee were viewed, as passed by the caller.
            putBoolean(KEY_DESCRIPTION_VIEWED, descriptionViewed, FirebaseExcludeFilter)
            putBoolean(KEY_GUARANTEE_VIEWED, guaranteeViewed, FirebaseExcludeFilter)

            // A null position is sent as 0, so an unknown position cannot be told apart from
            // position 0.
            putInt(
                KEY_PRODUCT_POSITION,
                position.toIntOrZero()
            )

            // Content type and content id repeat the product id under the fb_ prefixed keys, which
            // the impression and transaction events also fill.
            putString(KEY_CONTENT_TYPE, EVENT_TYPE_PRODUCT, FirebaseExcludeFilter)
            putString(KEY_CONTENT_ID, product.id, FirebaseExcludeFilter)

            // A blank or empty payment type is sent as "noData".
            putString(KEY_PAYMENT_TYPE, paymentType.orDefault())

            send()
        }
    }

    override fun trackProductImpression(payload: ProductImpressionPayload) {
        // Builds the impression event from the payload's product, source, position, wishlist flag
        // and payment type. The product fields mostly mirror trackAddToCart, but without color,
        // size, quantity or viewed flags, with a promotion text added, and with the rating as a
        // numeric metric.
        factory.createLogger(EventName.PRODUCT_IMPRESSION)?.run {
            val product = payload.product

            putString(KEY_PRODUCT_ID, product.id, FirebaseExcludeFilter)
            putString(KEY_PRODUCT_NAME, product.name, FirebaseExcludeFilter)

            putString(KEY_PRODUCT_DISTRIBUTOR, product?.merchantInfo?.name.orDefault())
            putString(KEY_DISTRIBUTOR_ID, product?.merchantInfo?.id?.value.orDefault(), FirebaseExcludeFilter)
            // Rating is sent through putMetric as a Double, 0.0 when the merchant or its rating is
            // missing.
            putMetric(
                KEY_DISTRIBUTOR_RATING,
                product?.merchantInfo?.rating?.toDouble().toDoubleOrZero(),
                FirebaseExcludeFilter
            )
            // The currency key comes from the price object, while the amounts below are the euro
            // fields.
            putString(KEY_CURRENCY, product.price.currencyKey, FirebaseExcludeFilter)
            putDouble(KEY_PRODUCT_PRICE, product.priceEuro, FirebaseExcludeFilter)
            putDouble(KEY_PRODUCT_CROSSED_PRICE, product.originalPriceEuro, FirebaseExcludeFilter)
            putDouble(
                KEY_PRODUCT_SHIPPING_PRICE,
                product.deliveryInfo.shipPriceEuro.toDouble(),
                FirebaseExcludeFilter
            )
            putString(KEY_PRODUCT_SKU, product.sku, FirebaseExcludeFilter)
            putString(KEY_PRODUCT_SHIPPING_TIME, product.productSizeKey(), FirebaseExcludeFilter)
            putInt(
                KEY_PRODUCT_STOCK,
                product?.merchantInfo?.productCount.toIntOrZero(),
                FirebaseExcludeFilter
            )
            product.categories.firstOrNull().let {
                putString(KEY_PRODUCT_CATEGORY_ID, it?.id.orDefault(), FirebaseExcludeFilter)
            }

            // Badge titles plus any discount, built by getPromotionText.
            putString(KEY_PROMOTION_CREATIVE, getPromotionText(product).orDefault(), FirebaseExcludeFilter)

            // Category names here come from title, not sourceTitle as in trackAddToCart, and are
            // joined with a bare comma.
            putString(
                KEY_PRODUCT_CATEGORY_NAME,
                product.categories.joinToString(",") { it.title }.orDefault()
            )
            putString(
                KEY_PRODUCT_BUSINESS_CATEGORY_ID,
                product.businessCategoryId.orDefault(),
                FirebaseExcludeFilter
            )
            // Unlike trackAddToCart, the business category name is written here without
            // FirebaseExcludeFilter.
            putString(KEY_PRODUCT_BUSINESS_CATEGORY_NAME, product.businessCategory.orDefault())

            // Five sources share the title branch, and it writes only the section name, with no
            // section id. The catalogue sources write both, and any other source writes neither.
            // trackAddToCart puts only Home and Bestsellers in its title branch and adds a noData
            // id.
            when (payload.impressionSource) {
                is ProductSource.Home,
                ProductSource.Bestsellers,
                ProductSource.RecentProducts,
                ProductSource.TopBanner,
                ProductSource.FeedBanner -> {
                    putString(
                        KEY_SECTION_NAME,
                        payload.impressionSource.title,
                        FirebaseExcludeFilter
                    )
                }

                is ProductSource.MenuCatalogue -> {
                    putString(
                        KEY_SECTION_NAME,
                        payload.impressionSource.sectionName,
                        FirebaseExcludeFilter
                    )
                    putString(
                        KEY_SECTION_ID,
                        payload.impressionSource.sectionId,
                        FirebaseExcludeFilter
                    )
                }

                is ProductSource.CategoryCatalogue -> {
                    putString(
                        KEY_SECTION_NAME,
                        payload.impressionSource.sectionName,
                        FirebaseExcludeFilter
                    )
                    putString(
                        KEY_SECTION_ID,
                        payload.impressionSource.sectionId,
                        FirebaseExcludeFilter
                    )
                }

                else -> {}
            }

            putString(
                KEY_IMPRESSION_LIST,
                payload.impressionSource.impressionSourceKey().orDefault()
            )
            // A null position becomes 0.
            putInt(KEY_PRODUCT_POSITION, payload.productPosition.toIntOrZero())
            putString(KEY_IMPRESSION_SOURCE, payload.impressionSource.impressionSourceLabel())
            putString(KEY_SCREEN_NAME, AnalyticsLabels.productDetail, FirebaseExcludeFilter)
            putString(KEY_SCREEN_TYPE, ScreenRoutes.product, FirebaseExcludeFilter)
            // The wishlist state comes straight from the payload.
            putBoolean(KEY_PRODUCT_WISHLISTED, payload.wishlisted, FirebaseExcludeFilter)
            putString(KEY_CONTENT_TYPE, EVENT_TYPE_PRODUCT, FirebaseExcludeFilter)
            putString(KEY_CONTENT_ID, product.id, FirebaseExcludeFilter)
            putString(KEY_PAYMENT_TYPE, payload.paymentType.orDefault())
            send()
        }
    }

    /**
     * Joins every badge title and, when the discount is positive, a "-N%" entry, using the default
     * ", " separator, and returns the text when it is non-blank. Badges New and Sale with discount
     * 20 give "New, Sale, -20%". No badges with discount 0, or a single blank badge title, give
     * blank text and so "No promotion". A negative discount adds no entry.
     */
    private fun getPromotionText(product: ProductModel): String {
        return product.badges.asSequence()
            .map { it.title }
            .plus(if (product.discount > 0) sequenceOf("-${product.discount}%") else emptySequence())
            .joinToString()
            .takeIf { it.isNotBlank() }
            ?: "No promotion"
    }

    /**
     * Null-to-zero helpers for optional numbers; they also accept non-null values and return them
     * unchanged.
     */
    private fun Double?.toDoubleOrZero() = this ?: 0.0
    private fun Int?.toIntOrZero() = this ?: 0

    override fun trackProductShare(
        product: ProductModel,
        sharingChannel: String,
        productWishlisted: Boolean,
        impressionSource: ProductSource,
        impressionList: String,
        position: Int?,
        extra: String?
    ) {
        // Share events write every field without FirebaseExcludeFilter. They read prices from
        // price.value and originalPrice rather than priceEuro and originalPriceEuro, rounding them
        // with toRoundedDouble.
        factory.createLogger(EventName.CONTENT_SHARED)?.run {
            putString(KEY_SHARING_CHANNEL, sharingChannel)

            product.categories.firstOrNull().let {
                putString(KEY_PRODUCT_CATEGORY_ID, it?.id.orDefault())
            }

            putString(
                KEY_PRODUCT_CATEGORY_NAME,
                product.categories.joinToString(",") { it.title }.orDefault()
            )


            putString(KEY_PRODUCT_ID, product.id)
            putString(KEY_PRODUCT_NAME, product.name)
            putString(KEY_PRODUCT_DISTRIBUTOR, product.merchantInfo?.name.orDefault())
            putDouble(KEY_PRODUCT_PRICE, product.price.value.toRoundedDouble())
            // A product with no original price sends 0.0 as the crossed price.
            putDouble(
                KEY_PRODUCT_CROSSED_PRICE,
                product.originalPrice?.value?.toRoundedDouble() ?: 0.0
            )
            putString(KEY_CURRENCY, product.price.currencyKey)
            // The rating goes out as a numeric metric, 0.0 when missing, as in
            // trackProductImpression.
            putMetric(KEY_DISTRIBUTOR_RATING, product.merchantInfo?.rating?.toDouble().toDoubleOrZero())
            putString(KEY_DISTRIBUTOR_ID, product.merchantInfo?.id?.value.orDefault())
            putInt(KEY_PRODUCT_STOCK, product.merchantInfo?.productCount.toIntOrZero())
            // Shipping time is joinDimensions of the delivery min and max days, not the
            // productSizeKey used by the add-to-cart and impression events.
            putString(
                KEY_PRODUCT_SHIPPING_TIME,
                joinDimensions(product.deliveryInfo.minDays, product.deliveryInfo.maxDays)
            )
            // The shipping price goes out as a formatted string, and only amounts above zero are
            // formatted. The comparison uses compareTo, so 0, 0.00 and negative charges all become
            // "noData".
            putString(
                KEY_PRODUCT_SHIPPING_PRICE,
                product.deliveryInfo.shipPriceEuro
                    .takeIf { it > BigDecimal.ZERO }
                    ?.formatAmount()
                    ?: "noData"
            )
            putString(KEY_SCREEN_NAME, "Product Share")
            putString(KEY_SCREEN_TYPE, ScreenRoutes.product)

            putString(KEY_IMPRESSION_SOURCE, impressionSource.impressionSourceLabel())
            putString(KEY_IMPRESSION_LIST, impressionSource.impressionSourceKey().orDefault())

            putBoolean(KEY_PRODUCT_WISHLISTED, productWishlisted)
            putInt(KEY_PRODUCT_POSITION, position.toIntOrZero())
            send()
        }
    }

    override fun trackPromotionView(payload: PromotionItem) {
        // The view is logged under the PROMOTION_SELECTED event name. The position is turned into
        // text with toString, so it is sent as a string, not a number.
        factory.createLogger(EventName.PROMOTION_SELECTED)?.run {
            putString(KEY_PROMOTION_TYPE, payload.promotionType.label)
            putString(KEY_PROMOTION_ID, payload.promotionId.orDefault())
            putString(KEY_PROMOTION_NAME, payload.promotionName.orDefault())
            putString(KEY_PROMOTION_POSITION, payload.position.toString())
            send()
        }
    }

    override fun trackProductListImpression(
        sectionName: String?,
        sectionId: String?,
        impressionSource: ProductSource,
        pageNumber: Int,
        paymentType: String
    ) {
        // Logs a listing page impression; the screen name and type are fixed whatever the source.
        factory.createLogger(EventName.PRODUCT_LIST_IMPRESSION)?.run {
            putString(KEY_SCREEN_NAME, "Category Section Product List")

            // Bestsellers sends no section keys at all. Every other source sends the id through
            // orDefault and the name through the elvis operator, so a blank id becomes "noData"
            // but a blank name is sent as it is.
            when (impressionSource) {
                is ProductSource.Bestsellers -> {
                }

                else -> {
                    putString(KEY_SECTION_ID, sectionId.orDefault())
                    putString(KEY_SECTION_NAME, sectionName ?: "noData")
                }
            }

            putString(KEY_SCREEN_TYPE, ScreenRoutes.category)

            putString(KEY_IMPRESSION_SOURCE, impressionSource.impressionSourceLabel())
            putString(KEY_IMPRESSION_LIST, impressionSource.impressionSourceKey().orDefault())
            // pageNumber is a non-null Int, so toIntOrZero returns it unchanged.
            putInt(KEY_PAGE_NUMBER, pageNumber.toIntOrZero())
            putString(KEY_PAYMENT_TYPE, paymentType.orDefault())
            send()
        }
    }

    override fun trackCategoryView(categoryId: String, categoryTitle: String) {
        // Blank category ids fall back to "not available" rather than the "noData" used elsewhere;
        // the title is sent as given, blank included.
        factory.createLogger(EventName.CATEGORY_BROWSED)?.run {
            putString(KEY_SCREEN_NAME, "Category Section Product List")
            putString(KEY_SCREEN_TYPE, "category")
            putString(KEY_PRODUCT_CATEGORY_ID, categoryId.ifBlank { "not available" })
            putString(KEY_PRODUCT_CATEGORY_NAME, categoryTitle)
            send()
        }
    }

    override fun trackCheckoutInfo(checkoutInfo: CheckoutInfo) {
        // Writes the cart counts and total, then two lists built from the cart items, then the
        // payment system.
        factory.createLogger(EventName.CHECKOUT_STARTED)?.run {
            putInt(KEY_CART_SIZE, checkoutInfo.itemsCount)
            putInt(KEY_CART_SELECTED_SIZE, checkoutInfo.cartSelectedSize)
            putDouble(KEY_CART_PRICE, checkoutInfo.totalRevenue)
            putString(KEY_SCREEN_NAME, AnalyticsLabels.cartScreen)
            putString(KEY_SCREEN_TYPE, ScreenRoutes.checkout)
            // An empty cart sends "noData" for both lists. A non-empty cart drops empty
            // business-category names but keeps every product id in cart order, joined with a bare
            // comma, so names "Shoes", "" and "Bags" give "Shoes,Bags". If every name is empty, an
            // empty string is sent rather than noData.
            if (checkoutInfo.cartItems.isNotEmpty()) {
                val businessCategoryNames = checkoutInfo.cartItems
                    .map { it.businessCategoryName }
                    .filter { it.isNotEmpty() }
                    .joinToString(",")
                putString(KEY_PRODUCT_BUSINESS_CATEGORY_NAMES, businessCategoryNames)
                val productIds = checkoutInfo.cartItems
                    .map { it.productId }
                    .joinToString(",")
                putString(KEY_PRODUCT_IDS, productIds)
            } else {
                putString(KEY_PRODUCT_BUSINESS_CATEGORY_NAMES, "noData")
                putString(KEY_PRODUCT_IDS, "noData")
            }
            putString(KEY_PAYMENT_METHOD, checkoutInfo.paymentSystem)
            send()
        }
    }

    override fun trackOrderPlaced(orderId: String, info: CheckoutInfo, purchaseCount: Int) {
        // Purchase event filled by the shared transaction helper; trackSuccessScreen sends the
        // same fields under another event and screen name.
        factory.createLogger(EventName.TRANSACTION)?.run {
            fillTransactionFields(this, orderId, info, purchaseCount, "Klarna Payment Controller")
            send()
        }
    }

    /**
     * Writes the full purchase field set onto the given logger without sending it, so the caller
     * must call send afterwards, as both callers do. Per-item lists follow cart order and use ", "
     * as separator, unlike the bare comma in trackCheckoutInfo.
     */
    private fun fillTransactionFields(
        log: EventLogger,
        orderId: String,
        info: CheckoutInfo,
        purchaseCount: Int,
        screenName: String
    ) {
        log.putString(KEY_SCREEN_NAME, screenName, FirebaseExcludeFilter)
        log.putString(KEY_SCREEN_TYPE, ScreenRoutes.purchase, FirebaseExcludeFilter)
        log.putString(KEY_TRANSACTION_ID, orderId, FirebaseExcludeFilter)
        log.putInt(KEY_TRANSACTION_SIZE, info.itemsCount, FirebaseExcludeFilter)
        // Total revenue is written here without FirebaseExcludeFilter, and again further down
        // through putValue.
        log.putDouble(KEY_TRANSACTION_PRICE, info.totalRevenue)
        // Shipping revenue and item revenue are each written twice, under transaction keys and
        // total keys, with the same values.
        log.putDouble(KEY_TRANSACTION_SHIPPING_PRICE, info.shippingRevenue, FirebaseExcludeFilter)
        log.putDouble(KEY_TRANSACTION_ITEM_PRICE, info.itemRevenue, FirebaseExcludeFilter)
        log.putDouble(KEY_TOTAL_SHIPPING_PRICE, info.shippingRevenue, FirebaseExcludeFilter)
        log.putDouble(KEY_TOTAL_ITEM_PRICE, info.itemRevenue, FirebaseExcludeFilter)
        // Sends "yes" or an empty string, not a boolean.
        log.putString(KEY_COUPON_APPLIED, if (info.promocodeApplied) "yes" else "")
        // The coupon code is taken from the first cart item that has a promocode, so codes on
        // later items are not sent. If no item has one, or the first match has a null code, the
        // value is "noData".
        val coupon = info.cartItems
            .firstOrNull { it.promocode != null }?.promocode?.promoCode ?: "noData"
        log.putString(KEY_COUPON_CODE, coupon)
        log.putString(KEY_PAYMENT_METHOD, info.paymentSystem)
        log.putString(KEY_SHIPPING_METHOD, PaymentDefaults.deliveryType)
        log.putInt(KEY_ORDERS_PER_TRANSACTION, info.ordersPerTransaction)
        // Merchant names are joined as given, so blank names stay in the list and repeated
        // merchants appear once per item. Ids drop nulls and blanks before joining.
        val distributors = info.cartItems
            .mapNotNull { it.merchantName }
            .joinToString(", ")
        log.putString(KEY_PRODUCT_DISTRIBUTOR, distributors)
        val distributorIds = info.cartItems
            .mapNotNull { it.merchantId }
            .filter { !it.isNullOrBlank() }
            .joinToString(", ")
        log.putString(KEY_DISTRIBUTOR_ID, distributorIds, FirebaseExcludeFilter)
        // Order ids and product ids each have one entry per cart item, in cart order.
        log.putString(KEY_ORDER_IDS, info.cartItems.joinToString(", ") { it.id }, FirebaseExcludeFilter)
        log.putString(
            KEY_PRODUCT_IDS,
            info.cartItems.joinToString(", ") { it.productId },
            FirebaseExcludeFilter
        )
        // Items bought for points report 0.0 shipping; each value goes through formatTwoDecimals
        // before joining.
        val shippingPrices = info.cartItems.joinToString(", ") {
            (if (it.isForPoints) 0.0 else it.shippingPrice).formatTwoDecimals()
        }
        log.putString(KEY_PRODUCTS_SHIPPING_PRICE, shippingPrices, FirebaseExcludeFilter)
        log.putString(
            KEY_PRODUCTS_SHIPPING_TIME,
            info.cartItems.joinToString(", ") {
                joinDimensions(it.minShippingTime, it.maxShippingTime)
            },
            FirebaseExcludeFilter
        )
        // For each item, the product id, quantity, price and shipping price are joined with ", ",
        // and the items are then joined with the same separator. The result is one flat list of
        // four values per item, so two items give eight comma-separated values. Points items send
        // zero price and zero shipping.
        log.putString(KEY_PRODUCTS_INFO, info.cartItems.joinToString(", ") {
            listOf(
                it.productId,
                it.quantity,
                (if (it.isForPoints) 0.0 else it.priceEuro).formatTwoDecimals(),
                (if (it.isForPoints) 0.0 else it.shippingPrice).formatTwoDecimals(),
            ).joinToString(", ")
        }, FirebaseExcludeFilter)
        log.putString(
            KEY_PRODUCTS_PER_ORDER,
            info.cartItems.joinToString(", ") { it.quantity.toString() },
            FirebaseExcludeFilter
        )
        // Empty business-category names are dropped before joining; if all are empty, an empty
        // string is sent.
        log.putString(
            KEY_PRODUCT_BUSINESS_CATEGORY_NAMES,
            info.cartItems
                .map { it.businessCategoryName }
                .filter { it.isNotEmpty() }
                .joinToString(", ")
        )
        log.putString(KEY_CONTENT_TYPE, EVENT_TYPE_PRODUCT, FirebaseExcludeFilter)

        // A single-item cart sends the bare product id. Any other size sends a bracketed, quoted
        // list: items a and b give ["a","b"], and an empty cart gives [""].
        log.putString(
            KEY_CONTENT_ID,
            if (info.cartItems.size == 1) {
                info.cartItems.single().productId
            } else {
                "[\"" + info.cartItems.joinToString("\",\"") { it.productId } + "\"]"
            },
            FirebaseExcludeFilter
        )
        // putValue receives the total revenue without a key.
        log.putValue(info.totalRevenue)
        // The purchase count comes from the caller; the cart selected size is written last.
        log.putInt(KEY_PURCHASE_COUNT, purchaseCount, FirebaseExcludeFilter)
        log.putInt(KEY_CART_SELECTED_SIZE, info.cartSelectedSize)
    }

    override fun trackAddToWishlist(product: ProductModel) {
        // Category name and id both come from the first category, falling back to "noData". The
        // price is sent as the string form of the price object, and the gender field is a fixed
        // text.
        factory.createLogger(EventName.ADD_TO_WISHLIST)?.run {
            putString(KEY_ORDER_ID, product.id)
            putString(KEY_PRODUCT_CATEGORY_NAME, product.categories.firstOrNull()?.title.orDefault())
            putString(KEY_PRODUCT_CATEGORY_ID, product.categories.firstOrNull()?.id.orDefault())
            putString(KEY_PRODUCT_ID, product.id)
            putString(KEY_PRODUCT_PRICE, product.price.toString())
            putString(KEY_PRODUCT_NAME, product.name)
            putString(KEY_PRODUCT_GENDER, "Women products, Men products")
            send()
        }
    }

    override fun trackListView(listName: String) {
        // The list name is sent under the WISHLIST event whatever list it names.
        factory.createLogger(EventName.WISHLIST)?.run {
            putString(KEY_LIST_NAME, listName)
            send()
        }
    }

    override fun trackCancelOrder(model: OrderItem, product: ProductModel) {
        // Combines order values from the OrderItem with product values from the ProductModel. The
        // payment and shipping method come from PaymentDefaults rather than from the order.
        factory.createLogger(EventName.CANCEL_ORDER)?.run {
            putString(KEY_ORDER_ID, model.id)
            putInt(KEY_ORDER_SIZE, model.quantity)
            putDouble(KEY_ORDER_PRICE, model.totalPrice.toDouble())
            // The shipping price is the product's rounded and formatted value, or "noData" when
            // the product has no shipping price.
            putString(
                KEY_ORDER_SHIPPING_PRICE,
                product.shippingPrice?.value?.toRoundedDouble()?.formatTwoDecimals().orDefault()
            )
            // The item price key is left out entirely when priceEuro is null, so receivers must
            // accept its absence.
            model.priceEuro?.let {
                putDouble(KEY_ORDER_ITEM_PRICE, it.toDouble())
            }
            // Any non-null coupon code, even an empty one, marks the coupon as applied with "yes";
            // the code itself is then sent as "noData" when blank.
            putString(KEY_COUPON_APPLIED, if (model.couponCode != null) "yes" else "")
            putString(KEY_COUPON_CODE, model.couponCode.orDefault())
            putString(KEY_PAYMENT_METHOD, PaymentDefaults.paymentProvider)
            putString(KEY_SHIPPING_METHOD, PaymentDefaults.deliveryType)
            putString(KEY_PRODUCT_IDS, product.id)
            putString(
                KEY_PRODUCT_BUSINESS_CATEGORY_NAMES,
                product.businessCategory.orDefault()
            )
            putString(KEY_PRODUCT_BUSINESS_CATEGORY_ID, product.businessCategoryId.orDefault())
            putString(KEY_SCREEN_NAME, AnalyticsLabels.cancelOrder)
            putString(KEY_SCREEN_TYPE, ScreenRoutes.orderDetail)
            send()
        }
    }

    override fun trackCartView(cartViewParams: CartViewParams) {
        // Cart size, total, business-category names and product ids come prepared in
        // CartViewParams; only the category names get the noData fallback.
        factory.createLogger(EventName.VIEW_CART)?.run {
            putString(KEY_SCREEN_NAME, "Cart Screen")
            putString(KEY_SCREEN_TYPE, ScreenRoutes.cart)
            putInt(KEY_CART_SIZE, cartViewParams.cartSize)
            putDouble(KEY_CART_PRICE, cartViewParams.totalPrice)
            putString(
                KEY_PRODUCT_BUSINESS_CATEGORY_NAMES,
                cartViewParams.productBusinessCategoryNames.orDefault()
            )
            putString(KEY_PRODUCT_IDS, cartViewParams.productIds)
            send()
        }
    }

    override fun trackRateApp(rating: Float) {
        // Screen name and type share the same text. The rating is widened from Float to Double for
        // putMetric.
        factory.createLogger(EventName.RATE_APP)?.run {
            putString(KEY_SCREEN_NAME, "Rate App")
            putString(KEY_SCREEN_TYPE, "Rate App")
            putMetric(KEY_RATING, rating.toDouble())
            send()
        }
    }

    override fun trackAddressSaved(countryName: String) {
        // The address, payment method and checkout events report the same cart screen label and
        // checkout route.
        factory.createLogger(EventName.ADDRESS_SAVED)?.run {
            putString(KEY_COUNTRY_NAME, countryName)
            putString(KEY_SCREEN_NAME, AnalyticsLabels.cartScreen)
            putString(KEY_SCREEN_TYPE, ScreenRoutes.checkout)
            send()
        }
    }

    override fun trackSelectAddress() {
        factory.createLogger(EventName.SELECT_ADDRESS)?.send()
    }

    override fun trackAddAddress() {
        factory.createLogger(EventName.ADD_ADDRESS)?.send()
    }

    override fun trackPaymentService(paymentService: String) {
        // The payment service name is sent under the payment method key.
        factory.createLogger(EventName.PAYMENT_METHOD_SAVED)?.run {
            putString(KEY_PAYMENT_METHOD, paymentService)
            putString(KEY_SCREEN_NAME, AnalyticsLabels.cartScreen)
            putString(KEY_SCREEN_TYPE, ScreenRoutes.checkout)
            send()
        }
    }

    override fun trackPushRegistration(fuser: String, token: String) {
        // Sends the two identifiers exactly as passed, with no fallback.
        factory.createLogger(EventName.UPDATE_FIREBASE_TOKEN)?.run {
            putString(KEY_FUSER, fuser)
            putString(KEY_PUSH_TOKEN, token)
            send()
        }
    }

    override fun trackOnboardingStarted() {
        factory.createLogger(EventName.ONBOARDING_STARTED)?.send()
    }

    override fun trackOnboardingCompleted() {
        factory.createLogger(EventName.ONBOARDING_COMPLETED)?.send()
    }

    override fun trackLastScreen(lastScreen: String) {
        // The last screen reached is logged under the ONBOARDING_SKIPPED event.
        factory.createLogger(EventName.ONBOARDING_SKIPPED)?.run {
            putString(KEY_LAST_SCREEN, lastScreen)
            send()
        }
    }

    override fun trackOnboardingMembership() {
        factory.createLogger(EventName.ONBOARDING_MEMBERSHIP)?.send()
    }

    override fun trackOnboardingGender() {
        factory.createLogger(EventName.ONBOARDING_GENDER)?.send()
    }

    override fun trackGender(gender: Gender) {
        factory.createLogger(EventName.ONBOARDING_GENDER_PASSED)?.run {
            // The when over Gender is used as a value and has no else, so any new Gender value
            // needs a branch here before the code compiles. UNKNOWN is sent as "skipped".
            putString(
                KEY_GENDER_TYPE,
                when (gender) {
                    Gender.MALE -> "male"
                    Gender.FEMALE -> "female"
                    Gender.UNKNOWN -> "skipped"
                }
            )
            send()
        }
    }

    override fun trackRequestFailed(errorCode: Int, requestName: String) {
        // The error code and request name come from the caller, unchanged.
        factory.createLogger(EventName.ERROR_SCREEN)?.run {
            putInt(KEY_ERROR_CODE, errorCode)
            putString(KEY_ERROR_QUERY, requestName)
            send()
        }
    }

    override fun trackWheelSpun() {
        factory.createLogger(EventName.WHEEL_SPUN)?.send()
    }

    override fun trackWheelMoreInfo() {
        factory.createLogger(EventName.WHEEL_MORE_INFO)?.send()
    }

    override fun trackProductCatalogue() {
        factory.createLogger(EventName.PRODUCT_CATALOGUE)?.send()
    }

    override fun trackOrdersListImpression() {
        factory.createLogger(EventName.ORDERS_LIST_IMPRESSION)?.send()
    }

    override fun trackOrderDetailImpression(status: String?) {
        factory.createLogger(EventName.ORDER_DETAIL_IMPRESSION)?.run {
            putString(KEY_ORDER_STATUS, status.orDefault())
            send()
        }
    }

    override fun trackOrderDeliveryConfirmed() {
        factory.createLogger(EventName.ORDER_DELIVERY_CONFIRMED)?.send()
    }

    override fun trackOrderTrackingImpression() {
        factory.createLogger(EventName.ORDER_TRACKING_IMPRESSION)?.send()
    }

    override fun trackOrderReviewSubmitted(rating: Int, photosNumber: Int, textReview: Boolean, reason: String?) {
        // The reason falls back to "noData" when null or blank; textReview is only a flag, not the
        // review text.
        factory.createLogger(EventName.ORDER_REVIEW_SUBMITTED)?.run {
            putInt(KEY_RATING, rating)
            putInt(KEY_PHOTOS_NUMBER, photosNumber)
            putBoolean(KEY_TEXT_REVIEW, textReview)
            putString(KEY_REASON, reason.orDefault())
            send()
        }
    }

    override fun trackOrderReviewImpression() {
        factory.createLogger(EventName.ORDER_REVIEW_IMPRESSION)?.send()
    }

    override fun trackBlockView(screen: String, block: String) {
        // Both values are non-null Strings, so orDefault here only turns blank text into "noData".
        factory.createLogger(EventName.TRUST_SCREEN_IMPRESSION)?.run {
            putString(KEY_SCREEN_TYPE, screen.orDefault())
            putString(KEY_BLOCK, block.orDefault())
            send()
        }
    }

    override fun trackFeedShuffled() {
        factory.createLogger(EventName.SHAZAM_SHUFFLED)?.send()
    }

    override fun trackShuffleSkipped() {
        factory.createLogger(EventName.SHAZAM_SKIPPED)?.send()
    }

    override fun trackAppOpen(source: String, campaignId: String?) {
        // A null campaign id becomes "noData", while a blank one is sent as it is.
        // trackFirstAppOpen writes the same two fields under its own event.
        factory.createLogger(EventName.APP_OPEN)?.run {
            putString(KEY_SOURCE, source)
            putString(KEY_CAMPAIGN_ID, campaignId ?: "noData")
            send()
        }
    }

    override fun trackFirstAppOpen(source: String, campaignId: String?) {
        factory.createLogger(EventName.FIRST_APP_OPEN)?.run {
            putString(KEY_SOURCE, source)
            putString(KEY_CAMPAIGN_ID, campaignId ?: "noData")
            send()
        }
    }

    override fun trackCustomEvent(event: String) {
        // The caller's string is wrapped in SimpleEvent instead of an EventName constant, so the
        // event name is free-form and carries no fields.
        factory.createLogger(SimpleEvent(event))?.send()
    }

    override fun trackMerchantListImpression() {
        factory.createLogger(EventName.MERCHANT_LIST_IMPRESSION)?.send()
    }

    override fun trackMerchantDetailImpression() {
        factory.createLogger(EventName.MERCHANT_DETAIL_IMPRESSION)?.send()
    }

    override fun trackSelectPayment() {
        factory.createLogger(EventName.SELECT_PAYMENT)?.send()
    }

    override fun trackPromocodeApplied(voucher: Boolean) {
        factory.createLogger(EventName.PROMOCODE)?.run {
            // Sends "voucher" or "promocode" under the generic type key.
            putString(KEY_TYPE, if (voucher) "voucher" else "promocode")
            send()
        }
    }

    override fun trackRecommendation(recommendationType: RecommendationType) {
        factory.createLogger(EventName.PRODUCT_RECOMMENDATION)?.run {
            // Undefined maps to "noData", and the other labels are sent exactly as written. This
            // when has no else, so a new RecommendationType value needs a branch here.
            putString(
                KEY_RECOMMENDATION_TYPE,
                when (recommendationType) {
                    RecommendationType.Undefined -> "noData"
                    RecommendationType.Similar -> "Simmilar products"
                    RecommendationType.AlsoBought -> "People also bought"
                }
            )
            send()
        }
    }

    override fun trackLoyaltyVoucherUsed(impressionSource: ProductSource, voucherCount: Int) {
        // The daily voucher count is sent as a number next to the source label.
        factory.createLogger(EventName.LOYALTY_VOUCHER_USED)?.run {
            putString(KEY_IMPRESSION_SOURCE, impressionSource.impressionSourceLabel())
            putInt(KEY_VOUCHER_COUNT_DAILY, voucherCount)
            send()
        }
    }

    override fun trackCheckoutProduct(
        product: ProductModel,
        color: Labeled?,
        size: SizeItem?,
        impressionSource: ProductSource,
        impressionList: String,
        descriptionViewed: Boolean,
        guaranteeViewed: Boolean,
        position: Int?,
        extra: String?,
        paymentType: String
    ) {
        // Mirrors trackAddToCart field by field under INSTANT_PAYMENT_STARTED, except that no
        // screen name is written. The two methods share no helper, so a field changed in one is
        // not changed in the other.
        factory.createLogger(EventName.INSTANT_PAYMENT_STARTED)?.run {
            putString(KEY_PRODUCT_ID, product.id, FirebaseExcludeFilter)
            putString(KEY_PRODUCT_NAME, product.name, FirebaseExcludeFilter)

            putString(KEY_PRODUCT_DISTRIBUTOR, product.merchantInfo?.name.orDefault())

            product.categories.firstOrNull().let {
                putString(KEY_PRODUCT_CATEGORY_ID, it?.id.orDefault(), FirebaseExcludeFilter)
            }

            putString(
                KEY_PRODUCT_CATEGORY_NAME,
                product.categories.joinToString(",") { it.sourceTitle }.orDefault()
            )
            putString(KEY_DISTRIBUTOR_ID, product.merchantInfo?.id?.value.orDefault(), FirebaseExcludeFilter)
            putInt(
                KEY_PRODUCT_STOCK,
                product.merchantInfo?.productCount.toIntOrZero(),
                FirebaseExcludeFilter
            )
            putString(KEY_PRODUCT_SHIPPING_TIME, product.productSizeKey(), FirebaseExcludeFilter)
            putDouble(
                KEY_PRODUCT_SHIPPING_PRICE,
                product.deliveryInfo.shipPriceEuro.toDouble(),
                FirebaseExcludeFilter
            )
            putString(KEY_PRODUCT_COLOR, color?.title.orDefault(), FirebaseExcludeFilter)
            putString(KEY_PRODUCT_SIZE, size?.value.orDefault(), FirebaseExcludeFilter)
            putDouble(KEY_PRODUCT_PRICE, product.priceEuro, FirebaseExcludeFilter)
            putDouble(KEY_PRODUCT_CROSSED_PRICE, product.originalPriceEuro, FirebaseExcludeFilter)
            putString(KEY_PRODUCT_SKU, product.sku, FirebaseExcludeFilter)
            putString(KEY_CURRENCY, product.price.currencyKey, FirebaseExcludeFilter)
            putInt(KEY_PRODUCT_QUANTITY, 1)
            putString(
                KEY_DISTRIBUTOR_RATING,
                product.merchantInfo?.rating?.toString().orDefault(),
                FirebaseExcludeFilter
            )
            putString(KEY_SCREEN_TYPE, ScreenRoutes.product, FirebaseExcludeFilter)

            putString(KEY_IMPRESSION_SOURCE, impressionSource.impressionSourceLabel())
            putString(KEY_IMPRESSION_LIST, impressionSource.impressionSourceKey().orDefault())

            putString(
                KEY_PRODUCT_BUSINESS_CATEGORY_ID,
                product.businessCategoryId.orDefault(),
                FirebaseExcludeFilter
            )
            putString(
                KEY_PRODUCT_BUSINESS_CATEGORY_NAME,
                product.businessCategory.orDefault(),
                FirebaseExcludeFilter
            )

            // Same section rules as in trackAddToCart: Home and Bestsellers get the title and a
            // "noData" id, the catalogue sources get their own name and id, and other sources get
            // nothing.
            when (impressionSource) {
                is ProductSource.Home,
                ProductSource.Bestsellers -> {
                    putString(
                        KEY_SECTION_NAME,
                        impressionSource.title,
                        FirebaseExcludeFilter
                    )
                    putString(
                        KEY_SECTION_ID,
                        "noData",
                        FirebaseExcludeFilter
                    )
                }

                is ProductSource.MenuCatalogue -> {
                    putString(
                        KEY_SECTION_NAME,
                        impressionSource.sectionName,
                        FirebaseExcludeFilter
                    )
                    putString(
                        KEY_SECTION_ID,
                        impressionSource.sectionId,
                        FirebaseExcludeFilter
                    )
                }

                is ProductSource.CategoryCatalogue -> {
                    putString(
                        KEY_SECTION_NAME,
                        impressionSource.sectionName,
                        FirebaseExcludeFilter
                    )
                    putString(
                        KEY_SECTION_ID,
                        impressionSource.sectionId,
                        FirebaseExcludeFilter
                    )
                }
                else -> {}
            }

            putBoolean(KEY_DESCRIPTION_VIEWED, descriptionViewed, FirebaseExcludeFilter)
            putBoolean(KEY_GUARANTEE_VIEWED, guaranteeViewed, FirebaseExcludeFilter)

            putInt(
                KEY_PRODUCT_POSITION,
                position.toIntOrZero()
            )

            putString(KEY_CONTENT_TYPE, EVENT_TYPE_PRODUCT, FirebaseExcludeFilter)
            putString(KEY_CONTENT_ID, product.id, FirebaseExcludeFilter)

            putString(KEY_PAYMENT_TYPE, paymentType.orDefault())

            send()
        }
    }

    override fun trackConfirmationScreen() {
        factory.createLogger(EventName.INSANT_PAYMENT_CONFIRMATION)?.send()
    }

    override fun trackRemovedFromCart(removedAmount: Int) {
        // The removed amount is sent as given, with no fallback for zero or negative values.
        factory.createLogger(EventName.REMOVED_FROM_CART)?.run {
            putInt(KEY_REMOVED_AMOUNT, removedAmount)
            send()
        }
    }

    override fun trackInStoreOnboarding() {
        factory.createLogger(EventName.IN_STORE_ONBOARDING_OPEN)?.send()
    }

    override fun trackStoreDetectionDialog() {
        factory.createLogger(EventName.STORE_DETECTION_DIALOG_OPEN)?.send()
    }

    override fun trackButtonClick(button: String) {
        // The button label shares KEY_BUTTON with trackGeoPermissionRequest but is sent under the
        // store-detection event.
        factory.createLogger(EventName.STORE_DETECTION_ACTION)?.run {
            putString(KEY_BUTTON, button)
            send()
        }
    }

    override fun trackSelectStoreScreen() {
        factory.createLogger(EventName.SELECT_STORE_SCREEN_OPEN)?.send()
    }

    override fun trackChangeAmount() {
        factory.createLogger(EventName.CHANGE_AMOUNT_OPEN)?.send()
    }

    override fun trackReceipt() {
        factory.createLogger(EventName.RECEIPT_OPEN)?.send()
    }

    override fun trackScannerScreen() {
        factory.createLogger(EventName.SCANNER_SCREEN_OPEN)?.send()
    }

    override fun trackGeoPermissionRequest(allow: Boolean, source: String) {
        factory.createLogger(EventName.REQUEST_GEO_PERMISSION)?.run {
            // The choice is reduced to "allow" or "deny" and sent under the button key.
            putString(KEY_BUTTON, if (allow) "allow" else "deny")
            putString(KEY_SOURCE, source)
            send()
        }
    }

    override fun trackMoreInfoOpened() {
        factory.createLogger(EventName.MORE_INFO_OPENED)?.send()
    }

    override fun trackSuccessScreen(orderId: String, info: CheckoutInfo, purchaseCount: Int) {
        // Same transaction fields as trackOrderPlaced, with "Success Screen" as the screen name.
        factory.createLogger(EventName.SUCCESS_SCREEN)?.run {
            fillTransactionFields(this, orderId, info, purchaseCount, "Success Screen")
            send()
        }
    }

    override fun trackEmailOptIn(source: String, subscribed: Boolean) {
        // Source and subscription flag are sent as given.
        factory.createLogger(EventName.OPT_IN)?.run {
            putString(KEY_SOURCE, source)
            putBoolean(KEY_SUBSCRIBED, subscribed)
            send()
        }
    }


    /**
     * Field keys and fixed values for every event in this class. The string values are what
     * receivers see, so changing a value changes the reported field, while renaming a constant
     * does not. Several keys are shared by unrelated events, such as KEY_BUTTON, KEY_SOURCE and
     * KEY_RATING.
     */
    companion object {
        const val KEY_SCREEN_NAME = "screenName"
        const val KEY_SCREEN_TYPE = "screenType"
        const val KEY_SIGNUP_METHOD = "signupMethod"
        const val KEY_FIRST_NAME = "first_name"
        const val KEY_LAST_NAME = "last_name"
        const val KEY_EMAIL = "email"
        const val KEY_PASSWORD = "password"
        const val KEY_REPEAT_PASSWORD = "repeat_password"
        const val KEY_SUCCESS_LOGIN = "successLogin"
        const val KEY_SUGGESTION_TYPE = "suggestionType"
        const val KEY_IMPRESSION_SOURCE = "impressionSource"
        const val KEY_SEARCH_TERM = "searchTerm"
        const val KEY_SEARCH_RESULTS = "searchResults"
        const val KEY_FILTER_VALUES = "filterValues"
        const val KEY_PAYMENT_TYPE = "paymentType"

        const val KEY_PRODUCT_ID = "productId"
        const val KEY_PRODUCT_NAME = "productName"
        const val KEY_PRODUCT_DISTRIBUTOR = "productDistributor"
        const val KEY_PRODUCT_CATEGORY_ID = "productCategoryId"
        const val KEY_PRODUCT_CATEGORY_NAME = "productCategoryName"
        const val KEY_DISTRIBUTOR_ID = "distributorId"
        const val KEY_PRODUCT_STOCK = "productStock"
        const val KEY_PRODUCT_SHIPPING_TIME = "productShippingTime"
        const val KEY_PRODUCT_SHIPPING_PRICE = "productShippingPrice"
        const val KEY_PRODUCT_COLOR = "productColor"
        const val KEY_PRODUCT_SIZE = "productSize"
        const val KEY_PRODUCT_PRICE = "productPrice"
        const val KEY_PRODUCT_CROSSED_PRICE = "productCrossedPrice"
        const val KEY_PRODUCT_SKU = "productSKU"
        const val KEY_CURRENCY = "currency"
        const val KEY_PRODUCT_QUANTITY = "productQuantity"
        const val KEY_DISTRIBUTOR_RATING = "distributorRating"
        const val KEY_IMPRESSION_LIST = "impressionList"
        const val KEY_SECTION_NAME = "sectionName"
        const val KEY_SECTION_ID = "sectionId"
        const val KEY_DESCRIPTION_VIEWED = "descriptionViewed"
        const val KEY_GUARANTEE_VIEWED = "guaranteeViewed"
        const val KEY_PRODUCT_POSITION = "productPosition"
        /**
         * These two keys carry the fb_ prefix, unlike the camelCase keys around them. They are
         * filled with EVENT_TYPE_PRODUCT and product ids.
         */
        const val KEY_CONTENT_TYPE = "fb_content_type"
        const val KEY_CONTENT_ID = "fb_content_id"

        const val KEY_SHARING_CHANNEL = "sharingChannel"
        const val KEY_PRODUCT_WISHLISTED = "productWishlisted"
        const val KEY_PAGE_NUMBER = "pageNumber"

        const val KEY_ORDERS_PER_TRANSACTION = "ordersPerTransaction"
        const val KEY_ORDER_IDS = "orderIds"
        const val KEY_PRODUCTS_SHIPPING_PRICE = "productsShippingPrice"
        const val KEY_PRODUCTS_SHIPPING_TIME = "productsShippingTime"
        const val KEY_PRODUCTS_INFO = "productsInfo"
        const val KEY_PRODUCTS_PER_ORDER = "productsPerOrder"
        const val KEY_PURCHASE_COUNT = "purchaseCount"
        const val KEY_CART_SELECTED_SIZE = "cartSelectedSize"

        const val KEY_PROMOTION_TYPE = "promotionType"
        const val KEY_PROMOTION_ID = "promotionId"
        const val KEY_PROMOTION_NAME = "promotionName"
        const val KEY_PROMOTION_POSITION = "promotionPosition"
        const val KEY_PRODUCT_BUSINESS_CATEGORY_ID = "productBusinessCategoryId"
        const val KEY_PRODUCT_BUSINESS_CATEGORY_NAME = "productBusinessCategoryName"
        const val KEY_CART_SIZE = "cartSize"
        const val KEY_CART_PRICE = "cartPrice"
        const val KEY_PRODUCT_BUSINESS_CATEGORY_NAMES = "productBusinessCategoryNames"
        const val KEY_PRODUCT_IDS = "productIds"
        const val KEY_PAYMENT_METHOD = "paymentMethod"
        const val KEY_TRANSACTION_ID = "transactionId"
        const val KEY_TRANSACTION_SIZE = "transactionSize"
        const val KEY_TRANSACTION_PRICE = "transactionPrice"
        const val KEY_TRANSACTION_SHIPPING_PRICE = "transactionShippingPrice"
        const val KEY_TRANSACTION_ITEM_PRICE = "transactionItemPrice"
        const val KEY_TOTAL_SHIPPING_PRICE = "totalShippingPrice"
        const val KEY_TOTAL_ITEM_PRICE = "totalItemPrice"
        const val KEY_COUPON_APPLIED = "couponApplied"
        const val KEY_COUPON_CODE = "couponCode"
        const val KEY_SHIPPING_METHOD = "shippingMethod"
        const val KEY_ORDER_ID = "orderId"
        const val KEY_ORDER_SIZE = "orderSize"
        const val KEY_ORDER_PRICE = "orderPrice"
        const val KEY_ORDER_SHIPPING_PRICE = "orderShippingPrice"
        const val KEY_ORDER_ITEM_PRICE = "orderItemPrice"
        const val KEY_LIST_NAME = "listName"

        const val KEY_PRODUCT_GENDER = "productGender"

        const val KEY_COUNTRY_NAME = "countryName"
        /**
         * Used both as a Double metric in trackRateApp and as an Int in trackOrderReviewSubmitted.
         */
        const val KEY_RATING = "rating"
        const val KEY_FUSER = "fuser"
        /**
         * Snake case, like the first and last name keys, unlike most other keys here.
         */
        const val KEY_PUSH_TOKEN = "push_token"
        const val KEY_GENDER_TYPE = "genderType"
        const val KEY_ERROR_CODE = "errorCode"
        const val KEY_ERROR_QUERY = "errorQuery"

        const val KEY_LAST_SCREEN = "lastScreen"

        const val KEY_ORDER_STATUS = "orderStatus"
        const val KEY_PHOTOS_NUMBER = "photosNumber"
        const val KEY_TEXT_REVIEW = "textReview"
        const val KEY_REASON = "reason"
        const val KEY_BLOCK = "block"

        const val KEY_SOURCE = "source"
        const val KEY_CAMPAIGN_ID = "campaignId"

        const val KEY_TYPE = "type"
        const val KEY_RECOMMENDATION_TYPE = "recommendationType"
        const val KEY_VOUCHER_COUNT_DAILY = "voucherCountDaily"

        const val KEY_REMOVED_AMOUNT = "removedAmount"

        const val KEY_BUTTON = "button"

        const val KEY_SUBSCRIBED = "subscribed"
        const val KEY_PROMOTION_CREATIVE = "promotionCreative"
        /**
         * A value, not a key: written under KEY_CONTENT_TYPE by the product and transaction
         * events.
         */
        const val EVENT_TYPE_PRODUCT = "product"
        /**
         * Also values, not keys: the fixed screen names and sign-up method used by the sign-up
         * events.
         */
        const val SIGN_UP = "SignUp"
        const val EMAIL = "Email"
        const val SIGNUP_SUCCESSFULL = "Signup successfull"

    }
}
