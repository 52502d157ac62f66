/*
 * Translates a stored NotificationModel into an Intent for MainActivity. A non-blank deep link is
 * attached as Branch extras, then the numeric type selects which extras describe the screen to
 * open. Most types mark the intent as transactional and carry the type and an object id. Type 0
 * also starts the activity right away when a context is given, yet every branch returns the intent
 * to the caller.
 */
package com.zalvovik.firebase

import android.content.Context
import android.content.Intent
import com.zalvovik.domain.model.NotificationModel
import com.zalvovik.domain.model.toBundle
import com.zalvovik.screen.activities.view.MainActivity

object NotificationIntentFactory {

    fun createIntent(context: Context?, model: NotificationModel): Intent {
        val intent = Intent(context, MainActivity::class.java)

        val deeplink = model.deeplink
        // Null or blank deep links add no extras, so only the type-specific data reaches the
        // activity.
        if (!deeplink.isNullOrBlank()) {
            intent.putExtra("branch", deeplink)
            intent.putExtra("branch_force_new_session", true)
        }

        // Types 2, 7, 13, 14, 15, 16 and 17 do not add FLAG_ACTIVITY_NEW_TASK; all other types,
        // including unlisted ones, do.
        when (model.type) {
            // The only branch that launches directly, and only with a non-null context; it adds no
            // pushType or objectId extras.
            0 -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(intent)
            }

            3 -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Besides the id, the model's push filter is converted to a Bundle and passed as
                // "filter", with "categoryId" as the action.
                intent.action = "categoryId"
                intent.putExtra("isTransactional", true)
                intent.putExtra("pushType", model.type)
                intent.putExtra("objectId", model.objectId)
                intent.putExtra("filter", model.toPushModel().toBundle())
            }

            20 -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("isTransactional", true)
                intent.putExtra("pushType", model.type)
                // Here the "objectId" extra carries reserveId rather than objectId, so a model
                // with reserveId 42 produces objectId = 42 in the extras.
                intent.putExtra("objectId", model.reserveId)
            }

            1 -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("isTransactional", true)
                intent.putExtra("pushType", model.type)
                intent.putExtra("objectId", model.objectId)
                intent.putExtra("showConfirmDeliveryDialog", model.showConfirmDeliveryDialog)
                intent.putExtra("userConfirmedDeliveryPushwooshEvent",model.userConfirmedDeliveryPushwooshEvent)
            }

            2 -> {
                intent.putExtra("pushType", model.type)
                intent.putExtra("byPoints", model.isByPoints)
                intent.putExtra("objectId", model.objectId)
                intent.putExtra("isTransactional", true)
            }

            14 -> {
                intent.putExtra("isTransactional", true)
                intent.putExtra("pushType", model.type)
                intent.putExtra("objectId", model.objectId)
                intent.putExtra("secondObjectId", model.secondObjectId)
                intent.putExtra("is18Plus", model.is18Plus)
            }

            7 -> {
                intent.putExtra("isTransactional", true)
                intent.putExtra("pushType", model.type)
                intent.putExtra("objectId", model.objectId)
                intent.putExtra("scrollToBanner", model.scrollToBanner)
            }

            15 -> {
                intent.putExtra("isTransactional", true)
                intent.putExtra("pushType", model.type)
                intent.putExtra("supportPublicSectionId", model.supportPublicSectionId)
            }

            13 -> {
                intent.putExtra("isTransactional", true)
                intent.putExtra("pushType", model.type)
                intent.putExtra("needToShowHistory", model.needToShowHistory)
            }

            // Both types share this handling and pass only the custom URL beyond the common
            // extras.
            16, 17 -> {
                intent.putExtra("isTransactional", true)
                intent.putExtra("pushType", model.type)
                intent.putExtra("customUrl", model.customUrl)
            }

            else -> {
                // Any type not listed, for example 5, is treated as a plain object notification:
                // new task, transactional flag, type and objectId.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("isTransactional", true)
                intent.putExtra("pushType", model.type)
                intent.putExtra("objectId", model.objectId)
            }
        }

        return intent

    }
}
