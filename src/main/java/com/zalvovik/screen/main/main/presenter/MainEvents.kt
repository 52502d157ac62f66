/*
 * Declares the main screen's incoming messages: singletons for events with no payload, and data
 * classes for loaded data, clicks and settings changes. They are nested in one object, so handlers
 * refer to them as MainEvents.X.
 */
package com.zalvovik.screen.main.main.presenter

import com.zalvovik.elm.Message
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.banner.LinkImageBanner
import com.zalvovik.domain.model.country.CountryItem

object MainEvents {
    object OnScreenStarted : Message()
    data class OnShimmeringTextUpdated(val text: String) : Message()
    data class OnTopBannerClick(val banner: LinkImageBanner, val position: Int) : Message()
    /**
     * Both fields are nullable, so handlers must cope with either one being absent.
     */
    data class OnRoutingParameterReceived(val sectionId: String?, val scrollTo: String?) : Message()
    object OnPullToRefresh : Message()
    data class OnCartSizeUpdatedMsg(val cartSize: Int) : Message()
    data class OnCountryChangedMsg(val country: CountryItem) : Message()
    data class OnCategoriesLoaded(val categories: List<Category>) : Message()
    data class OnTopBannersUpdated(val banners: List<LinkImageBanner>) : Message()
    /**
     * Experiments arrive as a map from string to string, which may be empty.
     */
    data class OnExperimentsUpdatedMsg(val experiments: Map<String, String>) : Message()
    data class OnInStoreModeStatusUpdated(val isEnabled: Boolean) : Message()

    data class OnPagerCategorySelected(val categoryId: String) : Message()

}
