/*
 * Converts banner DTOs from the API into domain PlacedBanner objects and throws
 * IllegalArgumentException for any banner it can't interpret. mapBanner sends a sliderWithTimer
 * DTO to mapSliderWithTimer, which builds a BannerGroup from child DTOs; every other DTO goes to
 * mapByType, which picks one builder per type string. Each builder checks the fields it needs,
 * converts images through the injected ImageMapper, and resolves placement through mapPlace and
 * clicks through mapAction. The isGroupChild flag passed down these calls gives group children
 * ContainerPlace instead of a place read from their own DTO.
 */
package com.zalvovik.data.banners

import com.zalvovik.data.cloud.api.model.BannerActionDto
import com.zalvovik.data.cloud.api.model.BannerDto
import com.zalvovik.data.cloud.api.model.BannerPlaceDto
import com.zalvovik.data.mapper.NullFilteringMapper
import com.zalvovik.data.auth.profile.ImageMapper
import com.zalvovik.domain.model.banner.Banner
import com.zalvovik.domain.model.banner.BannerAction
import com.zalvovik.domain.model.banner.BannerGroup
import com.zalvovik.domain.model.banner.BannerPlace
import com.zalvovik.domain.model.banner.CategoryBanner
import com.zalvovik.domain.model.banner.CategoryPlace
import com.zalvovik.domain.model.banner.ContainerPlace
import com.zalvovik.domain.model.banner.EmptyBannerAction
import com.zalvovik.domain.model.banner.FeedBannerPlace
import com.zalvovik.domain.model.banner.ImageBanner
import com.zalvovik.domain.model.banner.LinkImageBanner
import com.zalvovik.domain.model.banner.MainPagePlace
import com.zalvovik.domain.model.banner.PlacedBanner
import com.zalvovik.domain.model.banner.ProductIdSliderTimerBanner
import com.zalvovik.domain.model.banner.PromoImageBanner
import com.zalvovik.domain.model.banner.ShowCategoryBannerAction
import com.zalvovik.domain.model.banner.ShowProductBannerAction
import com.zalvovik.domain.model.banner.ShowWebviewBannerAction

class BannerMapper(private val imageTemplateMapper: ImageMapper) : NullFilteringMapper<BannerDto, PlacedBanner>() {

    override fun map(item: BannerDto): PlacedBanner = mapBanner(item)

    protected fun mapBanner(item: BannerDto): PlacedBanner {
        // sliderWithTimer is only recognised at top level: as a child it would reach mapByType's
        // else branch and throw.
        return if (item.type == "sliderWithTimer") {
            mapSliderWithTimer(item)
        } else {
            mapByType(item, false)
        }
    }

    /**
     * Unknown types throw here instead of being skipped.
     */
    private fun mapByType(item: BannerDto, isGroupChild: Boolean): Banner = when (item.type) {
        "image" -> mapImage(item, isGroupChild)
        "productList" -> mapProductSlider(item, isGroupChild)
        "productsWithTimer" -> mapProductSliderWithTimer(item, isGroupChild)
        "announ_image" -> mapAnnouncementImage(item, isGroupChild)
        "listing" -> mapCategoryImage(item, isGroupChild)
        else -> throw IllegalArgumentException("Can't parse banner with type ${item.type}")
    }

    /**
     * The group is placed from its own place DTO, while each child is mapped with isGroupChild
     * true. A null banners list throws, but an empty list gives a group with no banners.
     */
    private fun mapSliderWithTimer(item: BannerDto): BannerGroup =
        BannerGroup(
            place = mapPlace(item.place, false),
            banners = item.banners?.map { mapByType(it, true) }
                ?: throw IllegalArgumentException("Slider with timer must have child banners")
        )

    private fun mapProductSliderWithTimer(item: BannerDto, isGroupChild: Boolean) =
        ProductIdSliderTimerBanner(
            productIds = item.action?.value?.split(",")
                ?: throw IllegalArgumentException("product slider with timer must have an action"),
            dealEndDate = item.params?.endDate
                ?: throw IllegalArgumentException("product slider with timer must have deal end"),
            title = item.content?.title
                ?: throw IllegalArgumentException("product slider must have a title"),
            discount = item.params.discount,
            place = mapPlace(item.place, isGroupChild)
        )

    /**
     * A productList banner becomes a CategoryBanner whose categoryId is the action value.
     */
    private fun mapProductSlider(item: BannerDto, isGroupChild: Boolean) =
        CategoryBanner(
            categoryId = item.action?.value
                ?: throw IllegalArgumentException("product slider must have an action"),
            title = item.content?.title
                ?: throw IllegalArgumentException("product slider must have a title"),
            place = mapPlace(item.place, isGroupChild)
        )

    /**
     * The three image builders differ only in the banner class they return. Each needs content and
     * content.image, and each accepts a missing action.
     */
    private fun mapAnnouncementImage(item: BannerDto, isGroupChild: Boolean): ImageBanner {
        val content = item.content
            ?: throw IllegalArgumentException("Announcement image banner content can't be null")
        val image = content.image
            ?: throw IllegalArgumentException("Announcement image banner's image can't be null")
        return ImageBanner(
            image = imageTemplateMapper.map(image),
            action = mapAction(item.action),
            place = mapPlace(item.place, isGroupChild)
        )
    }

    /**
     * A "listing" banner type becomes a PromoImageBanner; the "listing" place type is handled
     * separately in mapPlace and gives CategoryPlace.
     */
    private fun mapCategoryImage(item: BannerDto, isGroupChild: Boolean): PromoImageBanner {
        val content = item.content
            ?: throw IllegalArgumentException("Category image banner content can't be null")
        val image = content.image
            ?: throw IllegalArgumentException("Category image banner's image can't be null")
        return PromoImageBanner(
            image = imageTemplateMapper.map(image),
            action = mapAction(item.action),
            place = mapPlace(item.place, isGroupChild)
        )
    }

    private fun mapImage(item: BannerDto, isGroupChild: Boolean): LinkImageBanner {
        val content = item.content
            ?: throw IllegalArgumentException("Image banner content can't be null")
        val image = content.image
            ?: throw IllegalArgumentException("Can't handle null")
        return LinkImageBanner(
            image = imageTemplateMapper.map(image),
            action = mapAction(item.action),
            place = mapPlace(item.place, isGroupChild)
        )
    }

    private fun mapPlace(item: BannerPlaceDto?, isGroupChild: Boolean): BannerPlace {
        // banners inside a group are placed by their container
        if (isGroupChild) {
            return ContainerPlace
        }

        // A null place DTO or a null type falls to the else branch and throws, unless the banner
        // is a group child.
        return if (item?.type == "top") MainPagePlace
        else {
            when (item?.type) {
                "feed" -> {
                    val positionRow = item?.positionRow
                    val idInType = item?.idInType
                    if (positionRow != null && idInType != null) {
                        // positionRow is shifted down by one, so a DTO row of 3 becomes 2 in
                        // FeedBannerPlace.
                        FeedBannerPlace(
                            idInType,
                            positionRow - 1
                        )
                    } else {
                        // A feed place missing positionRow or idInType throws the same message as
                        // an unknown place type.
                        throw IllegalArgumentException("Unknown place type ${item?.type}")
                    }
                }
                "listing" -> CategoryPlace
                else -> throw IllegalArgumentException("Unknown place type ${item?.type}")
            }
        }
    }

    /**
     * Unlike places, a missing action or an unrecognised action type never throws; both fall back
     * to EmptyBannerAction.
     */
    private fun mapAction(item: BannerActionDto?): BannerAction = if (item != null) {
        when (item.type) {
            "product" -> ShowProductBannerAction(item.value)
            "webview" -> ShowWebviewBannerAction(item.value)
            "category" -> ShowCategoryBannerAction(item.value)
            else -> EmptyBannerAction
        }
    } else {
        EmptyBannerAction
    }
}
