/*
 * Immutable state of the main screen, replaced only through copies that MainScreenReducer returns.
 */
package com.zalvovik.screen.main.main.presenter

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.banner.LinkImageBanner
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.elm.BaseState

/**
 * shouldOpenOnLoyaltySection, userCountry and showScanner have no defaults and must be supplied at
 * creation. sectionId and scrollTo hold a routing target until categories load, and initial stays
 * true until that first load.
 */
data class MainScreenState(
    val shazam: ShazamComponentState = ShazamComponentState(),
    val shouldOpenOnLoyaltySection: Boolean,
    val selectedCategoryId: String? = null,
    val banners: List<LinkImageBanner> = emptyList(),
    val sourceCategories: List<Category> = emptyList(),
    val filteredCategories: List<Category> = emptyList(),
    val userCountry: CountryItem,
    val initial: Boolean = true,
    val sectionId: String? = null,
    val scrollTo: String? = null,
    val isLoadingCategories: Boolean = false,
    val isAfterFailToLoadCategories: Boolean = false,
    val cartSize: Int = 0,
    val isShimmeringTextVisible: Boolean = false,
    val shimmeringText: String = "",
    val formattedExperiments: String = "",
    val showScanner: Boolean,
    val myStoreTabSelected: Boolean = false
) : BaseState()
