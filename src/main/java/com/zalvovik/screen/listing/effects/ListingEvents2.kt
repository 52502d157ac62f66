/*
 * Defines the listing screen's messages, each extending the elm Message type and grouped inside
 * one object so they are referenced as ListingEvents2.Name. Cases without data are singleton
 * objects; the others are data classes, so two messages with equal payloads compare equal and can
 * be copied.
 */
package com.zalvovik.screen.listing.effects

import com.zalvovik.elm.Message
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Tag
import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.core.banner.model.BannerUiModel
import com.zalvovik.screen.widget.filter.ChipsModel
import com.zalvovik.screen.widget.filter.SortType

object ListingEvents2 {

    // ── Lifecycle / Screen ────────────────────────

    object OnScreenStartedMarker : Message()

    data class OnUserCountryLanguageUpdated(val language: String) : Message()

    /**
     * As an object it has exactly one instance, so every dispatch of it is identical.
     */
    object OnDefaultEventMarker : Message()

    // ── Category ──────────────────────────────────

    data class InitWithFilter(val filterPayload: FilterPayload) : Message()

    /**
     * Carries a Category from the cloud API model directly, not a domain-layer type.
     */
    data class UpdateParentCategory(val parentCategory: Category) : Message()

    /**
     * Pairs the category with its banner so both change in a single message.
     */
    data class OnCategoryUpdated(
        val category: Category,
        val banner: BannerUiModel
    ) : Message()

    // ── Search ────────────────────────────────────

    data class OnSearchExpandedChanged(val isExpanded: Boolean) : Message()

    data class OnSearchQueryUpdated(val query: String) : Message()

    // ── Filter & Sort ─────────────────────────────

    data class OnSortTypeUpdated(val sortType: SortType) : Message()

    data class OnFilterUpdated(val filter: FilterPayload) : Message()

    /**
     * Carries a single ChipsModel, whereas OnFilterUpdated carries a whole FilterPayload.
     */
    data class OnDeleteChipClick(val chip: ChipsModel) : Message()

    // ── Banners ───────────────────────────────────

    data class OnBannerClick(val action: BannerAction) : Message()

    /**
     * An empty list is accepted; nothing here requires at least one banner.
     */
    data class OnBannersLoaded(val banners: List<BannerUiModel>) : Message()

    // ── Products ──────────────────────────────────

    data class OnProductClick(
        val product: FeedItem,
        val position: Int
    ) : Message()

    // ── Colors ────────────────────────────────────
    data class OnAvailableColorsLoaded(val colors: List<Tag>) : Message()

    // ── Scroll ────────────────────────────────────
    data class OnScrollStopped(
        val firstVisibleIndex: Int,
        val lastVisibleIndex: Int,
    ) : Message()
}
