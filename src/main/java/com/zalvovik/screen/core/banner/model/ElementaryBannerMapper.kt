/*
 * Chooses, for each concrete Banner subtype, the mapper that builds its single-banner UI model.
 * ContainerBannerMapper calls this for every child of a list, and BannerUiModelMapper calls it for
 * standalone banners. Each of the nine mapper dependencies is used by exactly one branch. The
 * result is always an ElementBannerUiModel, so it can sit inside either kind of slider.
 */
package com.zalvovik.screen.core.banner.model

import com.zalvovik.domain.model.banner.Banner
import com.zalvovik.domain.model.banner.CategoryBanner
import com.zalvovik.domain.model.banner.EmptyBanner
import com.zalvovik.domain.model.banner.ImageBanner
import com.zalvovik.domain.model.banner.ImageBannerDraft
import com.zalvovik.domain.model.banner.LinkImageBanner
import com.zalvovik.domain.model.banner.ProductIdSliderTimerBanner
import com.zalvovik.domain.model.banner.ProductSliderBanner
import com.zalvovik.domain.model.banner.ProductSliderTimerBanner
import com.zalvovik.domain.model.banner.PromoImageBanner

class ElementaryBannerMapper(
    private val imageBannerMapper: ImageBannerMapper,
    private val announcementBannerMapper: AnnouncementBannerMapper,
    private val categoryImageBannerMapper: CategoryImageBannerMapper,
    private val textBannerMapper: TextBannerMapper,
    private val imageWithTextBannerMapper: ImageWithTextBannerMapper,
    private val productSliderPlaceholderBannerUiModelMapper: ProductSliderPlaceholderBannerMapper,
    private val productSliderBannerUiModelMapper: ProductSliderBannerMapper,
    private val productSliderTimerBannerUiModelMapper: ProductSliderTimerBannerMapper,
    private val productSliderTimerPlaceholderBannerUiModelMapper: ProductSliderTimerPlaceholderBannerMapper,
) {

    fun map(banner: Banner): ElementBannerUiModel {
        // Branches are checked in order, so a subtype must come before its supertype. With no else
        // branch, a new Banner subtype will not compile until a branch is added. ImageBanner goes
        // to the announcement mapper. CategoryBanner and ProductIdSliderTimerBanner become
        // placeholders. ProductSliderTimerBanner becomes the full timer banner.
        return when (banner) {
            is LinkImageBanner -> {
                // Link banners become ImageBannerUiModel, which keeps the action, place and image
                // as they are.
                imageBannerMapper.map(banner)
            }
            is ImageBanner -> {
                announcementBannerMapper.map(banner)
            }
            is PromoImageBanner -> {
                // Promo banners become CategoryImageBannerUiModel with the same three fields, so
                // the UI can tell them apart from link banners by type alone.
                categoryImageBannerMapper.map(banner)
            }
            is EmptyBanner -> {
                // EmptyBanner becomes a text-only banner. Its subtitle is stored in the model's
                // text field, and its title keeps its name.
                textBannerMapper.map(banner)
            }
            is ImageBannerDraft -> {
                // Drafts become ImageWithTextBannerUiModel, where the action, place and image may
                // all be null.
                imageWithTextBannerMapper.map(banner)
            }
            is CategoryBanner -> {
                productSliderPlaceholderBannerUiModelMapper.mapToPlaceholderBanner(banner)
            }
            is ProductSliderBanner -> {
                // Product sliders without a timer go to their own mapper. Placeholders for this
                // family come only from CategoryBanner.
                productSliderBannerUiModelMapper.map(banner)
            }
            is ProductIdSliderTimerBanner -> {
                // This builds the timer placeholder, which stands apart from the full timer banner
                // produced by the next branch.
                productSliderTimerPlaceholderBannerUiModelMapper.mapToTimerPlaceholderBanner(banner)
            }
            is ProductSliderTimerBanner -> {
                productSliderTimerBannerUiModelMapper.mapToTimerBanner(banner)
            }
        }
    }
}
