/*
 * Handles Pushwoosh notifications in two stages. On arrival, onMessageReceived turns the custom
 * payload into a Push and maps it into a NotificationModel, going through a Branch link lookup for
 * deep-link pushes. The model is saved under a key derived from the payload's hash. When the user
 * opens the notification, startActivityForPushMessage loads the model by the same key and launches
 * MainActivity with an intent built from it, or falls back to the default handling if the load
 * fails. The nested function objects are the mapping and logging steps of these Rx chains.
 */
package com.zalvovik.firebase

import android.app.PendingIntent
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.data.auth.session.PushMapper
import com.zalvovik.data.cloud.api.BranchApi
import com.zalvovik.data.cloud.api.BranchLinkInfoDto
import com.zalvovik.domain.model.NotificationModel
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.impl.NotificationRepository
import com.zalvovik.firebase.push.DeeplinkPush
import com.zalvovik.firebase.push.Push
import com.zalvovik.firebase.push.PushFactory
import com.zalvovik.screen.core.rx.EmptySubscriber
import com.zalvovik.utils.AppUtils
import com.pushwoosh.notification.NotificationServiceExtension
import com.pushwoosh.notification.PushMessage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class FmPushwooshNotificationReceiver : NotificationServiceExtension() {

    companion object {
        const val TAG = "pushwoosh"
    }

    private var notification: NotificationModel? = null

    /**
     * Injection happens only when a context is already available; otherwise the lateinit
     * dependencies stay unset.
     */
    init {
        applicationContext?.let {
            AppUtils.getApp(it)?.appComponent?.inject(this)
        }
    }
    
    @Inject
    lateinit var pushToNotificationMapper: PushMapper

    @Inject
    lateinit var notificationsRepository: NotificationRepository

    @Inject
    lateinit var analyticsService: AnalyticsTracker
    
    @Inject
    lateinit var userPreferences: SessionStore
    
    @Inject
    lateinit var branchApi: BranchApi

    override fun onMessageReceived(message: PushMessage?): Boolean {

        // A missing message or payload is parsed as an empty string.
        val customData = message?.customData ?: ""
        val pushCustomData = PushFactory.getDataFromPush(customData)
        var saveNotificationObs: Single<NotificationModel>? = null
        val push = PushFactory.getPushFromCustomData(pushCustomData, message?.header, message?.message)

        // Deep-link pushes need a network lookup to get their data; other pushes map synchronously
        // and are skipped entirely when the mapper returns null.
        if (push is DeeplinkPush) {
            saveNotificationObs = parseDeepLinkToNotificationModel(push.deepLink, push.title, push.body)
        } else {
            val notificationModel: NotificationModel? = pushToNotificationMapper.map(push)
            notificationModel?.let { model -> saveNotificationObs = Single.just(model) }
        }

        saveNotificationObs?.let {
            // Errors from parsing or mapping are logged by both doOnError steps, and save errors
            // only by the second. onErrorComplete then swallows them, so subscribe() needs no
            // error handler. The storage key is the payload's hash as text, and a null payload
            // gives the key "null". The save runs asynchronously, so this method returns before it
            // finishes.
            it
                    .doOnSuccess { this@FmPushwooshNotificationReceiver.notification = it }
                    .doOnError(ErrorLogConsumer)
                    .flatMapCompletable { notificationsRepository.saveNotification(it, message?.customData?.hashCode().toString(), message?.customData) }
                    .subscribeOn(Schedulers.io())
                    .doOnError(ErrorLogConsumerTwo)
                    .onErrorComplete()
                    .subscribe()
        }

        // The base class still decides how the notification itself is shown.
        return super.onMessageReceived(message)
    }

    override fun startActivityForPushMessage(pushMessage: PushMessage) {
        Timber.d("message clicked")
        // Uses the same hash key as the save, so the lookup finds a record only if that
        // asynchronous save has completed. An error sends the user through the default handling
        // instead, and results arrive on the main thread before any activity is started.
        notificationsRepository.getNotification(pushMessage.customData.hashCode().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: EmptySubscriber<NotificationModel?>() {
                    override fun onSuccess(result: NotificationModel) {
                        startActivityFromNotification(result)
                    }

                    override fun onError(e: Throwable) {
                        defaultStartActivityFromMessage(pushMessage)
                    }
                })
    }

    private fun defaultStartActivityFromMessage(message: PushMessage) {
        super.startActivityForPushMessage(message)
    }

    private fun startActivityFromNotification(notification: NotificationModel) {
        val intent = NotificationIntentFactory.createIntent(applicationContext, notification)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one matching PendingIntent, replaces its
        // extras with this intent's and sends it immediately.
        PendingIntent.getActivity(applicationContext,0, intent, PendingIntent.FLAG_UPDATE_CURRENT).send()
    }

    private fun parseDeepLinkToNotificationModel(
        deepLink: String, title: String?,
        body: String?,
    ): Single<NotificationModel> {
        Timber.d("pushwoosh deeplink: $deepLink")
        // Resolves the deep link through the Branch API and converts the link data into push
        // custom data. That becomes a Push with the given title and body, which is mapped to a
        // model that finally gets the deep link stored on it. A null mapper result fails the
        // Single through !!, and the caller's error handling logs it.
        return branchApi.getBranchLinkInfo(deepLink, "BRANCH_KEY_PLACEHOLDER")
                .map(BranchLinkInfoMapper)
                .map(PushCustomDataMapper(title = title, body = body))
                .map { pushToNotificationMapper.map(it)!! }
                .map(DeeplinkSourceApplier(deepLink))
    }

    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(e: Throwable) {
            Timber.e(e)
        }
    }

    private object ErrorLogConsumerTwo : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * Mutates the given model in place and returns the same instance.
     */
    private class DeeplinkSourceApplier(private val deepLink: String) : Function<NotificationModel, NotificationModel> {
        override fun apply(model: NotificationModel): NotificationModel {
            return withDeepLink(model)
        }

        private fun withDeepLink(model: NotificationModel): NotificationModel {
            model.deeplink = deepLink
            return model
        }
    }

    private object BranchLinkInfoMapper : Function<BranchLinkInfoDto, PushFactory.PushCustomData> {
        override fun apply(linkInfo: BranchLinkInfoDto): PushFactory.PushCustomData {
            return toPushCustomData(linkInfo)
        }

        private fun toPushCustomData(linkInfo: BranchLinkInfoDto): PushFactory.PushCustomData {
            val data = linkInfo.data
            val customData: MutableMap<String, String?> = LinkedHashMap()
            // Every value is converted with toString(), so link data of any type reaches the push
            // factory as text.
            for ((key, value) in data) {
                customData.put(key, value.toString())
            }
            return PushFactory.getDataFromBranch(customData)
        }
    }

    private class PushCustomDataMapper(
        private val title: String?,
        private val body: String?,
    ) : Function<PushFactory.PushCustomData, Push> {
        override fun apply(data: PushFactory.PushCustomData): Push {
            return toPush(data)
        }

        private fun toPush(data: PushFactory.PushCustomData): Push {
            return PushFactory.getPushFromCustomData(data, title, body)
        }
    }

}
