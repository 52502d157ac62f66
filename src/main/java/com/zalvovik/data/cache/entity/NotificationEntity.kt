/*
 * Holds one cached notification: its text, timing, read flag, links and a set of nullable
 * search-filter and display fields. Equality, hashing and the string form are each written out by
 * hand over all 29 constructor properties. A new constructor property is compared, hashed or
 * printed only if it is added to each of the three by hand. All properties are read-only, so an
 * instance never changes after construction.
 */
package com.zalvovik.data.cache.entity

import org.joda.time.DateTime
/**
 * Nullable properties mark fields a notification may lack; sentTime is a Joda DateTime, whose
 * equality depends on its chronology and time zone as well as the instant.
 */
class NotificationEntity(
    val id: String,
    val sentTime: DateTime,
    val body: String,
    val title: String,
    val objectId: String,
    val type: Int,
    val isRead: Boolean,
    val imageUrl: String,
    val search: String?,
    val priceFrom: String?,
    val priceTo: String?,
    val selectedColors: String?,
    val isFreeShipping: Boolean,
    val isBestSeller: Boolean,
    val isHighMerchantRating: Boolean,
    val isHighProductRating: Boolean,
    val source: String?,
    val pushHash: String?,
    val isByPoints: Boolean,
    val deeplink: String?,
    val showConfirmDeliveryDialog: Boolean,
    val userConfirmedDeliveryPushwooshEvent: String?,
    val secondObjectId: String?,
    val is18Plus: Boolean,
    val supportPublicSectionId: String?,
    val scrollToBanner: String?,
    val customUrl: String?,
    val needToShowHistory: Boolean,
    val reserveId: String?
) : Any() {
    /**
     * Returns true at once for the same reference and false for any other type. Otherwise every
     * property must match, and == on the nullable strings treats two nulls as equal and a null and
     * a non-null as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationEntity) return false
        return (id == other.id && sentTime == other.sentTime && body == other.body
                && title == other.title && objectId == other.objectId
                && type == other.type && isRead == other.isRead && imageUrl == other.imageUrl
                && search == other.search && priceFrom == other.priceFrom
                && priceTo == other.priceTo && selectedColors == other.selectedColors
                && isFreeShipping == other.isFreeShipping && isBestSeller == other.isBestSeller
                && isHighMerchantRating == other.isHighMerchantRating
                && isHighProductRating == other.isHighProductRating
                && source == other.source && pushHash == other.pushHash
                && isByPoints == other.isByPoints && deeplink == other.deeplink
                && showConfirmDeliveryDialog == other.showConfirmDeliveryDialog
                && userConfirmedDeliveryPushwooshEvent == other.userConfirmedDeliveryPushwooshEvent
                && secondObjectId == other.secondObjectId && is18Plus == other.is18Plus
                && supportPublicSectionId == other.supportPublicSectionId
                && scrollToBanner == other.scrollToBanner && customUrl == other.customUrl
                && needToShowHistory == other.needToShowHistory && reserveId == other.reserveId)
    }

    /**
     * Builds the hash in declaration order, multiplying the running value by 31 before adding each
     * part, so two entities that are equal under equals always get the same hash. Int overflow
     * simply wraps around. For example, if id hashes to 1 and sentTime to 2, result is 1 * 31 + 2
     * = 33 after the second step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + sentTime.hashCode()
        result = result * 31 + body.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + objectId.hashCode()
        // type is already an Int, so it is added as it is.
        result = result * 31 + type
        // Each Boolean adds 1 when true and 0 when false.
        result =
            result * 31 + (if (isRead) 1 else 0)
        result = result * 31 + imageUrl.hashCode()
        // Each nullable field adds 0 when null, so hashCode never throws on a missing value.
        result =
            result * 31 + (if (search == null) 0 else search.hashCode())
        result =
            result * 31 + (if (priceFrom == null) 0 else priceFrom.hashCode())
        result =
            result * 31 + (if (priceTo == null) 0 else priceTo.hashCode())
        result =
            result * 31 + (if (selectedColors == null) 0 else selectedColors.hashCode())
        result =
            result * 31 + (if (isFreeShipping) 1 else 0)
        result =
            result * 31 + (if (isBestSeller) 1 else 0)
        result =
            result * 31 + (if (isHighMerchantRating) 1 else 0)
        result =
            result * 31 + (if (isHighProductRating) 1 else 0)
        result =
            result * 31 + (if (source == null) 0 else source.hashCode())
        result =
            result * 31 + (if (pushHash == null) 0 else pushHash.hashCode())
        result =
            result * 31 + (if (isByPoints) 1 else 0)
        result =
            result * 31 + (if (deeplink == null) 0 else deeplink.hashCode())
        result =
            result * 31 + (if (showConfirmDeliveryDialog) 1 else 0)
        result =
            result * 31 + (if (userConfirmedDeliveryPushwooshEvent == null) 0 else userConfirmedDeliveryPushwooshEvent.hashCode())
        result =
            result * 31 + (if (secondObjectId == null) 0 else secondObjectId.hashCode())
        result =
            result * 31 + (if (is18Plus) 1 else 0)
        result =
            result * 31 + (if (supportPublicSectionId == null) 0 else supportPublicSectionId.hashCode())
        result =
            result * 31 + (if (scrollToBanner == null) 0 else scrollToBanner.hashCode())
        result =
            result * 31 + (if (customUrl == null) 0 else customUrl.hashCode())
        result =
            result * 31 + (if (needToShowHistory) 1 else 0)
        result =
            result * 31 + (if (reserveId == null) 0 else reserveId.hashCode())
        return result
    }

    /**
     * Lists every property as name=value in declaration order. Null values print as the text null,
     * and sentTime uses DateTime's own string form.
     */
    override fun toString(): String {
        return ("NotificationEntity(id=" + id + ", sentTime=" + sentTime + ", body=" + body
                + ", title=" + title + ", objectId=" + objectId + ", type=" + type
                + ", isRead=" + isRead + ", imageUrl=" + imageUrl + ", search=" + search
                + ", priceFrom=" + priceFrom + ", priceTo=" + priceTo + ", selectedColors="
                + selectedColors + ", isFreeShipping=" + isFreeShipping + ", isBestSeller="
                + isBestSeller + ", isHighMerchantRating=" + isHighMerchantRating
                + ", isHighProductRating=" + isHighProductRating + ", source=" + source
                + ", pushHash=" + pushHash + ", isByPoints=" + isByPoints + ", deeplink="
                + deeplink + ", showConfirmDeliveryDialog=" + showConfirmDeliveryDialog
                + ", userConfirmedDeliveryPushwooshEvent=" + userConfirmedDeliveryPushwooshEvent
                + ", secondObjectId=" + secondObjectId + ", is18Plus=" + is18Plus
                + ", supportPublicSectionId=" + supportPublicSectionId + ", scrollToBanner="
                + scrollToBanner + ", customUrl=" + customUrl + ", needToShowHistory="
                + needToShowHistory + ", reserveId=" + reserveId + ")")
    }
}
