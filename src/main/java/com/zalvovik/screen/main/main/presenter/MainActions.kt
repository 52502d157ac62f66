/*
 * Groups the main screen's commands: singletons for actions with no payload, and data classes for
 * those carrying ids, URLs or tab positions. ObserveCartSize is a property bound to the
 * SearchClick object itself, so a check that matches one matches the other.
 */
package com.zalvovik.screen.main.main.presenter

import com.zalvovik.elm.Command
import com.zalvovik.screen.product.model.ProductSource

object MainActions {
    object BackClick : Command()
    object ReloadClick : Command()
    object ObserveBanners : Command()
    /** The start loads the cart whose size the screen shows: SearchClick's handler, the sign-in sync's cart step. */
    val ObserveCartSize: Command = SearchClick
    object ObserveCountry : Command()
    object ObserveExperiments : Command()
    object ObserveInStoreMode : Command()
    /**
     * The position is passed as given, with no range check here.
     */
    data class LogBannerClick(val promotionId: String, val position: Int, val promotionName: String) : Command()
    data class GoToProducts(val categoryId: String) : Command()
    data class GoToProduct(val productId: String, val impressionSource: ProductSource) : Command()
    /**
     * Carries the target URL together with the experiments already formatted as a single string.
     */
    data class GoToWebView(val url: String, val formattedExperiments: String) : Command()
    object HeaderClick : Command()
    object ScrollTopClick : Command()
    object SearchClick : Command()
    object FilterClick : Command()
    /**
     * The tab index is required, while the section key may be null.
     */
    data class ScrollToTab(val tabIndex: Int, val scrollTabToSection: String?, val animatePagerScroll: Boolean) : Command()
    object SortClick : Command()
    object CloseClick : Command()
    object RefreshClick : Command()
    object OpenCartClick : Command()

}
