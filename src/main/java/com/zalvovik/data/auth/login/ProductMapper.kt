package com.zalvovik.data.auth.login

import android.graphics.Color
import com.zalvovik.data.auth.profile.ImageMapper
import com.zalvovik.data.badges.BadgeListMapper
import com.zalvovik.data.cloud.api.model.Badge
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.data.cloud.api.model.ColorProperty
import com.zalvovik.data.cloud.api.model.ImageUrlTemplateDto
import com.zalvovik.data.cloud.api.model.Product
import com.zalvovik.data.cloud.api.model.SizeProperty
import com.zalvovik.data.cloud.api.model.toItem
import com.zalvovik.data.mapper.UrlMapper
import com.zalvovik.data.mapper.sync.toMerchant
import com.zalvovik.domain.getTaxTier
import com.zalvovik.domain.model.BadgeModel
import com.zalvovik.domain.model.Labeled
import com.zalvovik.domain.model.NamedColorItem
import com.zalvovik.domain.model.NamedImage
import com.zalvovik.domain.model.NamedOption
import com.zalvovik.domain.model.ColorSelection
import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.VariantModel
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.screen.product.view.delivery.DeliveryReturnPaymentBlockView
import com.zalvovik.screen.widget.sizepicker.SizeItem
import java.math.BigDecimal

class ProductMapper(
    private val imageMapper: UrlMapper,
    private val imageUrlMapper: ImageMapper,
    private val userPrefs: AppPreferences2,
    private val badgeMapper: BadgeListMapper
) {

    fun toDomain(item: Product, badges: Map<String, BadgeModel>): ProductModel {
        // This template list is used only to find preview images for color variants; the product's
        // own image URLs are built separately by getImageUrls.
        val images = imageUrlMapper.mapAll(item.images)

        val variants = item.variants.map {

            // A variant gets null instead of an error when its color or size id matches no
            // property, or when toColorItem cannot map its color type. If ids repeat, find takes
            // the first match.
            val colorProperty = item.colors.find { prop -> prop.id == it.colorPropertyId }
            val color = colorProperty?.let { toColorItem(it, images) }
            val size = item.sizes.find { prop -> prop.id == it.sizePropertyId }?.let { toSizeItem(it) }

            VariantModel(
                id = it.id,
                size = size,
                color = color,
                price = it.localPrice.toItem(),
                oldPrice = it.localPriceWithoutDiscount.toItem(),
                pricePoints = it.pricePoints?.toInt(),
                ean = it.ean
            )
        }

        // sizeValuesOrder keeps the first occurrence of each size title, so sizes S, M, S give S,
        // M. pointsPrices holds the distinct non-null variant points in variant order.
        // needToShowSizeChart is true whenever a target audience is set. mainImage is null when no
        // image carries mainImageId.
        return ProductModel(
            id = item.id,
            description = item.description?.unescapeHtml() ?: "",
            name = item.title,
            sourceName = item.sourceTitle,
            shortName = item.shortTitle ?: "",
            categories = item.categories.map {
                Category(
                    id = it.id,
                    title = it.title,
                    sourceTitle = it.sourceTitle
                )
            },
            mainImage = item.images
                .firstOrNull { it.id == item.mainImageId }
                ?.let(::buildImageUrl),
            images = getImageUrls(item),
            variants = variants,
            sizeValuesOrder = item.sizes.map{ it.title }.distinct(),
            originalPrice = item.localPriceWithoutDiscount.toItem(),
            price = item.localPrice.toItem(),
            shippingPrice = item.localShippingPrice.toItem(),
            deliveryInfo = DeliveryReturnPaymentBlockView.ShippingInfo(
                returnDays = getTaxTier(userPrefs.country.name),
                minDays = item.minShippingTime,
                maxDays = item.maxShippingTime,
                shipPriceEuro = BigDecimal(item.euroShippingPrice),
                originCountryName = item.merchant?.countryName ?: DEFAULT_COUNTRY,
                shipPriceLocal = item.localShippingPrice.toItem()
            ),
            merchantInfo = item.merchant?.toMerchant(),
            rating = item.rating ?: 0f,
            dealEndDate = item.dealEndDate,
            sku = item.sku,
            ratesCount = item.ratesCount ?: 0,
            soldCount = item.publicSalesCount ?: 0,
            discount = item.discount,
            businessCategory = item.businessCategories.firstOrNull()?.title,
            businessCategoryId = item.businessCategories.firstOrNull()?.id,
            badges = badgeMapper.mapVisibleBadges(item.badges, badges),
            is18Plus = item.badges.any { isAdultBadge(it) },
            priceEuro = item.priceEuro,
            originalPriceEuro = item.msrpEuro,
            pointsPrices = variants.mapNotNull { it.pricePoints }.distinct(),
            needToShowSizeChart = item.productTargetAudience != null,
            productTargetAudience = item.productTargetAudience,
            minShippingTime = item.minShippingTime,
            maxShippingTime = item.maxShippingTime,
            isReservationAvailable = item.isReservationAvailable,
            qualityType = item.qualityType,
            bucketType = item.bucketType
        )
    }

    /**
     * The payload must match exactly, including case. A product counts as 18+ if any raw badge
     * matches, even one that mapVisibleBadges leaves out.
     */
    fun isAdultBadge(badge: Badge) =
        badge.payload == "18+"

    /**
     * &amp; is replaced last, so the text &amp;lt; ends as &lt; and is not decoded a second time
     * into <.
     */
    private fun String.unescapeHtml() =
        replace(Regex("&lt;"), "<")
            .replace(Regex("&gt;"), ">")
            .replace(Regex("&quot;"), "\"")
            .replace(Regex("&amp;"), "&")

    private fun getImageUrls(product: Product): List<String> {
        val images = mutableListOf<ImageUrlTemplateDto>()

        // The main image, if found, goes first. With no match, the list holds only the remaining
        // images in API order.
        product.images.firstOrNull { it.id == product.mainImageId }?.let {
            images.add(it)
        }

        images.addAll(product.images.filter { it.id != product.mainImageId })

        // Blank URLs are dropped and duplicates keep their first position, so a main image whose
        // URL also appears later stays at the front.
        return images.map(::buildImageUrl)
            .filter { it.isNotBlank() }
            .distinct()
    }

    /**
     * Shared by mainImage and getImageUrls, so both fill every template with the same size, 800.
     */
    private fun buildImageUrl(dto: ImageUrlTemplateDto): String =
        imageMapper.replaceSizePlaceholders(dto.urlTemplate, 800)

    private fun toColorItem(
        property: ColorProperty,
        imageTemplates: List<ImageUrlTemplateItem>
    ): Labeled? {
        // Entries that Color.parseColor rejects are dropped, so colors may be shorter than
        // colorList or even empty.
        val colors = property.colorList.mapNotNull {
            try {
                Color.parseColor(it)  // Преобразуем строку типа #FF0000 в Int цвет
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        // url is null when no template shares the property's image id, and the asap branch then
        // returns null.
        val templateItem = imageTemplates.firstOrNull { it.imageId == property.imageId }
        val url = templateItem?.let {
            imageMapper.replaceSizePlaceholders(it.urlTemplate, 800)
        }

        // Branches are checked in order. Hex with one color gives NamedOption; hex with two or
        // more gives ColorSelection, using only the first two. Text gives NamedColorItem. Hex with
        // zero parseable colors, or asap without a url, falls to else and returns null.
        return when {
            property.type == "hex" && colors.size == 1 -> {
                NamedOption(id = colors[0], name = property.title, description = url)
            }

            property.type == "hex" && colors.size >= 2 -> {
                ColorSelection(
                    colors = colors[0] to colors[1],
                    name = property.title,
                    previewImageUrl = url
                )
            }

            property.type == "text" -> {
                NamedColorItem(name = property.title, subtitle = url)
            }

            property.type == "asap" && url != null -> {
                NamedImage(name = property.title, image = url)
            }
            else -> null
        }
    }

    private fun toSizeItem(property: SizeProperty): SizeItem {
        return SizeItem(
            value = property.title
        )
    }

    companion object {
        /**
         * Used as the origin country when the product has no merchant or the merchant has no
         * country name.
         */
        private const val DEFAULT_COUNTRY = "China"
    }
}
