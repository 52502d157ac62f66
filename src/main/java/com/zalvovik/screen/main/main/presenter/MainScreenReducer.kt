/*
 * Turns each incoming Message and the current MainScreenState into a new state plus a Command to
 * run. Init marks categories as loading, starts observers for banners, cart size, country,
 * experiments and in-store mode, and triggers a category reload; later events bring their results
 * back into state. Categories are kept twice: raw in sourceCategories and country-filtered in
 * filteredCategories, so a country change can refilter without reloading. A routing target that
 * arrives before categories is parked in sectionId and scrollTo until OnCategoriesLoaded. A failed
 * ReloadClick returns as a CommandResult that ends loading and flags the failure.
 */
package com.zalvovik.screen.main.main.presenter

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.banner.EmptyBannerAction
import com.zalvovik.domain.model.banner.ShowCategoryBannerAction
import com.zalvovik.domain.model.banner.ShowProductBannerAction
import com.zalvovik.domain.model.banner.ShowSliderProductBannerAction
import com.zalvovik.domain.model.banner.ShowWebviewBannerAction
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.country.isGermany
import com.zalvovik.elm.Batch
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.CommandResult
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.screen.core.paging.CommandUtils
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.utils.ErrorUtils
import com.zalvovik.utils.IdentityUtils

object MainScreenReducer {

    /**
     * Init sets isLoadingCategories before the batch starts; any message not matched below leaves
     * state unchanged with NoCommand.
     */
    fun reduce(msg: Message, state: MainScreenState): Pair<MainScreenState, Command> =
        when (msg) {
            is Init -> state.copy(isLoadingCategories = true) to Batch(
                MainActions.ObserveBanners,
                MainActions.ReloadClick,
                MainActions.ObserveCartSize,
                MainActions.ObserveCountry,
                MainActions.ObserveExperiments,
                MainActions.ObserveInStoreMode,
            )

            is MainEvents.OnPullToRefresh -> state.copy(
                isLoadingCategories = true,
                isAfterFailToLoadCategories = false,
            ) to MainActions.ReloadClick

            is MainEvents.OnPagerCategorySelected -> state.copy(
                selectedCategoryId = msg.categoryId,
                myStoreTabSelected = msg.categoryId == "00000000-0000-0000-0000-000000000005"
            ) to NoCommand

            is MainEvents.OnTopBannersUpdated -> state.copy(
                banners = msg.banners,
            ) to NoCommand

            is MainEvents.OnCategoriesLoaded -> {
                // The raw list still goes into sourceCategories below, so OnCountryChangedMsg can
                // refilter it later without a reload.
                val filteredCategories = msg.categories.filter { it.isVisible(state.userCountry) }
                // An index is only found while initial is true, so a parked section or loyalty
                // request applies to the first load only; on later loads the pending values are
                // just cleared.
                val scrollIndex = filteredCategories.findCategoryIndex(
                    state.initial,
                    state.sectionId,
                    state.shouldOpenOnLoyaltySection,
                )
                // The parked scrollTo is read from the old state for ScrollToTab before it is
                // cleared here along with sectionId and initial.
                state.copy(
                    sourceCategories = msg.categories,
                    filteredCategories = filteredCategories,
                    isLoadingCategories = false,
                    scrollTo = null,
                    sectionId = null,
                    initial = false,
                ) to CommandUtils.batch(
                    scrollIndex?.let { MainActions.ScrollToTab(it, state.scrollTo, false) }
                        ?: NoCommand,
                    MainActions.RefreshClick,
                )
            }

            is MainEvents.OnRoutingParameterReceived -> {
                // withInitial is forced to true so the lookup always runs; with no categories
                // loaded yet the list is empty and the result is null.
                val scrollIndex = state.filteredCategories.findCategoryIndex(
                    true,
                    msg.sectionId,
                    false,
                )
                if (scrollIndex != null) {
                    // The third ScrollToTab argument is the negation of state.initial.
                    state to MainActions.ScrollToTab(scrollIndex, msg.scrollTo, !state.initial)
                } else {
                    // Section not found, for example because categories have not arrived: park it
                    // with scrollTo so OnCategoriesLoaded can scroll, which only happens if
                    // initial is still true then.
                    state.copy(
                        sectionId = msg.sectionId,
                        scrollTo = msg.scrollTo,
                    ) to NoCommand
                }
            }

            is MainEvents.OnInStoreModeStatusUpdated -> {
                state.copy(
                    showScanner = msg.isEnabled,
                ) to NoCommand
            }

            is MainEvents.OnTopBannerClick -> {
                // Logging is skipped only when the action is the EmptyBannerAction instance
                // (reference check). Navigation is chosen by action type: plain product banners
                // use source TopBanner, slider products DohListSlider, and webviews receive the
                // formatted experiments string.
                state to CommandUtils.batch(
                    Batch(),
                    if (msg.banner.action !== EmptyBannerAction)
                        MainActions.LogBannerClick(
                            promotionId = msg.banner.action.url,
                            position = msg.position,
                            promotionName = msg.banner.action.label,
                        )
                    else NoCommand,
                    IdentityUtils.identity(
                        when (val a = msg.banner.action) {
                            is ShowCategoryBannerAction -> MainActions.GoToProducts(a.categoryId)
                            is ShowProductBannerAction -> MainActions.GoToProduct(
                                a.productId,
                                ProductSource.TopBanner
                            )

                            is ShowWebviewBannerAction -> MainActions.GoToWebView(
                                a.url,
                                state.formattedExperiments
                            )

                            is ShowSliderProductBannerAction -> MainActions.GoToProduct(
                                a.product.id,
                                ProductSource.DohListSlider
                            )

                            is EmptyBannerAction -> NoCommand
                        }
                    ),
                )
            }

            is MainEvents.OnShimmeringTextUpdated -> {
                // Any non-empty text makes the shimmering text visible.
                state.copy(
                    isShimmeringTextVisible = msg.text != "",
                    shimmeringText = msg.text,
                ) to NoCommand
            }

            is MainEvents.OnExperimentsUpdatedMsg -> {
                state.copy(formattedExperiments = msg.experiments.mapToString()) to NoCommand
            }
            is MainEvents.OnScreenStarted -> {
                // Each screen start selects the first tab with no section to scroll to.
                state to MainActions.ScrollToTab(0, null, true)
            }

            is MainEvents.OnCartSizeUpdatedMsg -> {
                state.copy(cartSize = msg.cartSize) to NoCommand
            }

            is MainEvents.OnCountryChangedMsg -> {
                // Only a switch into or out of Germany can change which categories are visible, so
                // only then is the stored raw list refiltered; any other change just records the
                // country.
                if (msg.country.isGermanyCountryChanged(state.userCountry)) {
                    val filteredCategories = state.sourceCategories.filter { it.isVisible(msg.country) }
                    state.copy(
                        filteredCategories = filteredCategories,
                        userCountry = msg.country,
                    ) to NoCommand
                } else {
                    state.copy(userCountry = msg.country) to NoCommand
                }
            }

            is CommandResult -> {
                handleCommandResult(msg, state)
            }

            else -> state to NoCommand
        }

    /**
     * Example: a map of a to 1 and b to 2 becomes "a:1,b:2", in the map's iteration order.
     */
    private fun Map<String, String>.mapToString() = map {
        "${it.key}:${it.value}"
    }.joinToString(",")

    /**
     * Example: Germany to France is true, France to Spain is false, and the same id on both sides
     * is always false.
     */
    private fun CountryItem.isGermanyCountryChanged(userCountry: CountryItem): Boolean {
        return id != userCountry.id && (isGermany() || userCountry.isGermany())
    }

    private fun handleCommandResult(
        msg: CommandResult,
        state: MainScreenState,
    ): Pair<MainScreenState, Command> {
        // Only a failed ReloadClick changes state: loading ends and the failure flag is set, which
        // OnPullToRefresh clears again. Results of every other command are ignored.
        return if (msg.command is MainActions.ReloadClick) {
            ErrorUtils.logNetworkError(msg.error)
            state.copy(
                isLoadingCategories = false,
                isAfterFailToLoadCategories = true,
            ) to NoCommand
        } else state to NoCommand
    }

    private fun List<Category>.findCategoryIndex(
        withInitial: Boolean,
        withSectionId: String?,
        shouldOpenOnLoyaltyScreen: Boolean,
    ): Int? {
        // Loyalty takes precedence over a section id, and withInitial false skips both. Example:
        // [A, B with isLoyalty] with loyalty requested gives 1; no match gives -1, which becomes
        // null below.
        val result = when {
            withInitial && shouldOpenOnLoyaltyScreen -> indexOfFirst {
                it.setting?.options?.isLoyalty == true
            }
            withInitial && withSectionId != null -> indexOfFirst { it.id == withSectionId }
            else -> null
        }
        return if (result != -1) result
        else null
    }

    private fun Category.isVisible(userCountry: CountryItem): Boolean {
        // Only this fixed id is hidden outside Germany; the same id sets myStoreTabSelected in
        // OnPagerCategorySelected.
        return if (id == "00000000-0000-0000-0000-000000000005") {
            userCountry.isGermany()
        } else {
            true
        }
    }
}
