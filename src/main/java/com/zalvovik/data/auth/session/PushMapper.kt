/*
 * Turns each incoming push object into a NotificationModel, or into null when no notification
 * should be made. map dispatches on the concrete Push subtype and picks the id and the type number
 * for that kind. It hands both to buildNotification, which reads the extra fields each subtype
 * carries through safe casts. getLinkUrl supplies the custom URL for the two kinds that carry one.
 * Unrecognised pushes are logged and reported instead of mapped, and no state is kept between
 * calls.
 */
package com.zalvovik.data.auth.session

import com.crashlytics.android.Crashlytics
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.NotificationModel
import com.zalvovik.firebase.push.CartPush
import com.zalvovik.firebase.push.CategoriesListPush
import com.zalvovik.firebase.push.DeeplinkPush
import com.zalvovik.firebase.push.FeedPush
import com.zalvovik.firebase.push.GetPointsPush
import com.zalvovik.firebase.push.HowItWorksPush
import com.zalvovik.firebase.push.InviteFriendPush
import com.zalvovik.firebase.push.ListingPush
import com.zalvovik.firebase.push.LocalStorePush
import com.zalvovik.firebase.push.OrderListPush
import com.zalvovik.firebase.push.OrderPush
import com.zalvovik.firebase.push.ProductPush
import com.zalvovik.firebase.push.Push
import com.zalvovik.firebase.push.QrCodePush
import com.zalvovik.firebase.push.RegistrationPush
import com.zalvovik.firebase.push.ReservationPush
import com.zalvovik.firebase.push.ReviewPush
import com.zalvovik.firebase.push.SettingsPush
import com.zalvovik.firebase.push.SupportPush
import com.zalvovik.firebase.push.UnknownPush
import com.zalvovik.firebase.push.UrlPush
import com.zalvovik.firebase.push.UserPointsPush
import com.zalvovik.firebase.push.WishListPush
import com.zalvovik.utils.CollectionUtils
import com.google.gson.Gson
import timber.log.Timber
import org.joda.time.DateTime
import java.util.UUID

/**
 * A null result marks a push that yields no notification. map's when is used as a value with no
 * else branch, so the compiler requires a branch for every Push subtype: a new subtype will not
 * build until it gets a branch here.
 */
class PushMapper : Mapper<Push, NotificationModel?>() {

    // the number passed to buildNotification is the notification's push type
    override fun map(push: Push) =
        when (push) {
            is OrderPush -> buildNotification(push, push.orderId, 1)
            is OrderListPush -> buildNotification(push, null, 8)
            is InviteFriendPush -> buildNotification(push, null, 6)
            is CategoriesListPush -> buildNotification(push, null, 5)
            is ProductPush -> buildNotification(push, push.productId, 2)
            is FeedPush -> buildNotification(push, push.sectionId, 7)
            is CartPush -> buildNotification(push, null, 4)
            is ListingPush -> buildNotification(push, push.categoryId, 3)
            is WishListPush -> buildNotification(push, null, 9)
            is GetPointsPush -> buildNotification(push, null, 10)
            is RegistrationPush -> buildNotification(push, null, 11)
            is HowItWorksPush -> buildNotification(push, null, 12)
            is UserPointsPush -> buildNotification(push, null, 13)
            is ReviewPush -> buildNotification(push, push.orderId, 14)
            is SupportPush -> buildNotification(push, null, 15)
            is LocalStorePush -> buildNotification(push, null, 16)
            is UrlPush -> buildNotification(push, null, 17)
            is SettingsPush -> buildNotification(push, null, 18)
            is QrCodePush -> buildNotification(push, null, 19)
            is ReservationPush -> buildNotification(push, null, 20)
            is UnknownPush -> {
                // Serialises the whole push with Gson so the report shows every field it arrived
                // with. It is logged through Timber at debug level and recorded in Crashlytics as
                // a non-fatal IllegalArgumentException; nothing is thrown, and the branch returns
                // null.
                val errorMessage = "unknown push received ${Gson().toJson(push)}"
                Timber.d(errorMessage)
                Crashlytics.logException(IllegalArgumentException(errorMessage))
                null
            }
            // deeplink pushes produce no notification
            is DeeplinkPush -> null
        }

    /**
     * messageId is a fresh random UUID and sentTime is the current time, so mapping the same push
     * twice gives two models with different ids and times; isRead starts false and imageUrl is
     * always empty. Each subtype field is read through a safe cast, so it is null, or false for
     * flags, when the push is another kind: a CartPush yields null search and price bounds and all
     * four filter flags false. For a ReviewPush, objectId is its orderId and secondObjectId its
     * productId; otherwise objectId is pushModelID.
     */
    private fun buildNotification(push: Push, pushModelID: String?, pushType: Int) = NotificationModel(
        messageId = UUID.randomUUID().toString(),
        title = push.title,
        body = push.body,
        objectId = (push as? ReviewPush)?.orderId ?: pushModelID,
        type = pushType,
        sentTime = DateTime.now(),
        isRead = false,
        imageUrl = "",
        search = (push as? ListingPush)?.search,
        priceFrom = (push as? ListingPush)?.filterPayload?.priceFrom?.toString(),
        priceTo = (push as? ListingPush)?.filterPayload?.priceTo?.toString(),
        selectedColors = (push as? ListingPush)?.filterPayload?.selectedColors?.map { it.key }?.let { CollectionUtils.joinWithCommas(it) },
        isFreeShipping = (push as? ListingPush)?.filterPayload?.freeShipping ?: false,
        isBestSeller = (push as? ListingPush)?.filterPayload?.bestseller ?: false,
        isHighMerchantRating = (push as? ListingPush)?.filterPayload?.merchantRatingFlag ?: false,
        isHighProductRating = (push as? ListingPush)?.filterPayload?.productRatingFlag ?: false,
        isByPoints = (push as? ProductPush)?.isByPoints ?: false,
        showConfirmDeliveryDialog = (push as? OrderPush)?.showConfirmDeliveryDialog ?: false,
        userConfirmedDeliveryPushwooshEvent = (push as? OrderPush)?.userConfirmedDeliveryPushwooshEvent,
        secondObjectId = (push as? ReviewPush)?.productId,
        is18Plus = (push as? ReviewPush)?.is18plus,
        supportPublicSectionId = (push as? SupportPush)?.publicSectionId,
        scrollToBanner = (push as? FeedPush)?.scrollTo,
        customUrl = getLinkUrl(push),
        needToShowHistory = (push as? UserPointsPush)?.needToShowHistory ?: false,
        reserveId = (push as? ReservationPush)?.reservationId
    )

    /**
     * Only LocalStorePush and UrlPush carry a URL; every other kind gives null, which becomes the
     * model's customUrl.
     */
    private fun getLinkUrl(push: Push) =
        when (push) {
            is LocalStorePush -> push.url
            is UrlPush -> push.url
            else -> null
        }
}
