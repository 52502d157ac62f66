/*
 * Converts notifications between the domain model and the cache entity in both directions. The
 * top-level extensions at the end delegate to the object's internal functions, which call private
 * extension functions. Writing to the cache fills nullable model fields with defaults and stores
 * the two extra string arguments in pushHash and source. Reading back copies the other fields by
 * name, so pushHash and source never reach the model, and defaults written on save come back as
 * real values.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cache.entity.NotificationEntity
import com.zalvovik.domain.model.NotificationModel
import org.joda.time.DateTime

internal object CacheEntityMapper {

    internal fun toEntity(entity: NotificationModel, categoryId: String?, categoryName: String?): NotificationEntity =
        entity.toEntityPrivate(categoryId, categoryName)

    internal fun toModel(entity: NotificationEntity): NotificationModel =
        entity.toModelPrivate()

    /**
     * A null sentTime becomes the moment of conversion, a null objectId becomes an empty string,
     * and a null showConfirmDeliveryDialog or is18Plus becomes false. For example, a model with
     * is18Plus = null is stored as false, and transform later yields false rather than null.
     */
    private fun NotificationModel.toEntityPrivate(categoryId: String?, categoryName: String?): NotificationEntity =
        NotificationEntity(
            id = messageId,
            sentTime = sentTime ?: DateTime.now(),
            body = body,
            title = title,
            type = type,
            objectId = objectId ?: "",
            isRead = isRead,
            imageUrl = imageUrl,
            priceFrom = priceFrom,
            priceTo = priceTo,
            selectedColors = selectedColors,
            search = search,
            isFreeShipping = isFreeShipping,
            isBestSeller = isBestSeller,
            isHighMerchantRating = isHighMerchantRating,
            isHighProductRating = isHighProductRating,
            pushHash = categoryId,
            source = categoryName,
            isByPoints = isByPoints,
            deeplink = deeplink,
            showConfirmDeliveryDialog = showConfirmDeliveryDialog ?: false,
            userConfirmedDeliveryPushwooshEvent = userConfirmedDeliveryPushwooshEvent,
            secondObjectId = secondObjectId,
            is18Plus = is18Plus ?: false,
            supportPublicSectionId = supportPublicSectionId,
            scrollToBanner = scrollToBanner,
            customUrl = customUrl,
            needToShowHistory = needToShowHistory,
            reserveId = reserveId
        )

    private fun NotificationEntity.toModelPrivate(): NotificationModel =
        NotificationModel(
            messageId = id,
            sentTime = sentTime,
            body = body,
            title = title,
            type = type,
            objectId = objectId,
            isRead = isRead,
            imageUrl = imageUrl,
            selectedColors = selectedColors,
            search = search,
            isFreeShipping = isFreeShipping,
            isBestSeller = isBestSeller,
            isHighMerchantRating = isHighMerchantRating,
            isHighProductRating = isHighProductRating,
            priceFrom = priceFrom,
            priceTo = priceTo,
            isByPoints = isByPoints,
            deeplink = deeplink,
            showConfirmDeliveryDialog = showConfirmDeliveryDialog,
            userConfirmedDeliveryPushwooshEvent = userConfirmedDeliveryPushwooshEvent,
            secondObjectId = secondObjectId,
            is18Plus = is18Plus,
            supportPublicSectionId = supportPublicSectionId,
            scrollToBanner = scrollToBanner,
            customUrl = customUrl,
            needToShowHistory = needToShowHistory,
            reserveId = reserveId
        )


}

/** The forms NotificationRepository calls: the push's message id is stored as the entity's pushHash. */
internal fun NotificationModel.toEntity(pushHash: String?, source: String?): NotificationEntity =
    CacheEntityMapper.toEntity(this, pushHash, source)

/**
 * Reverses toEntity through CacheEntityMapper.toModel; the resulting model carries no pushHash or
 * source.
 */
internal fun NotificationEntity.transform(): NotificationModel = CacheEntityMapper.toModel(this)
