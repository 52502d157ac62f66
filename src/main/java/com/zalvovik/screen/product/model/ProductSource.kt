/*
 * Identifies the screen or entry point a product was opened from, and each case carries a fixed
 * readable title. Because the class is sealed, a when over it can be exhaustive. Cases that need
 * no context are singletons. Cases that carry a section, product, order, merchant or barcode are
 * data classes, so two of them are equal when their fields match.
 */
package com.zalvovik.screen.product.model

sealed class ProductSource(val title: String) {
    object Unknown : ProductSource("Unknown")
    object DealOfHour : ProductSource("Deal of hour")
    object Home : ProductSource("Home")
    object TopBanner : ProductSource("Top Banner")
    object FeedBanner : ProductSource("Feed banner")
    object Listing : ProductSource("Listing")
    object ProductListSlider : ProductSource("Product list slider")
    object DohListSlider : ProductSource("DOH list slider")
    object Bestsellers : ProductSource("Bestsellers")
    object Search : ProductSource("Search")
    object Wishlist : ProductSource("Wishlist")
    object Basket : ProductSource("Basket")
    object RecentProducts : ProductSource("Recent Products")
    object RedeemPoints : ProductSource("Redeem Points")
    /**
     * Menu and category catalogue cases hold the same fields but keep distinct titles, so they are
     * neither equal nor share a title.
     */
    data class MenuCatalogue(val sectionId: String, val sectionName: String) : ProductSource("Menu Catalogue")
    data class CategoryCatalogue(val sectionId: String, val sectionName: String) :
        ProductSource("Category Catalogue")

    /**
     * Both ids take part in equality, so the same product reached from two different products
     * gives unequal sources.
     */
    data class SimilarProducts(val productId: String, val fromProductId: String) :
        ProductSource("Similar Products")

    data class AlsoBoughtProducts(val productId: String, val fromProductId: String) :
        ProductSource("Also Bought Products")

    /**
     * Only the order id is kept, and it is the sole field compared for equality.
     */
    data class OrderDetails(val orderId: String) : ProductSource("Order Details")
    object Deeplink : ProductSource("Deeplink")
    data class Merchant(val merchantId: String) : ProductSource("Merchant")
    object Notifications : ProductSource("Notifications")
    object WheelOfFortune : ProductSource("wheelOfFortune")
    data class Barcode(val barcode: String) : ProductSource("Barcode")

    object ChangeMyStore : ProductSource("Change My Store")
    object DetectStore : ProductSource("Detect Store")
    object Settings2 : ProductSource("Settings")
    object LocalStoresFeed : ProductSource("Local Stores Feed")
}
