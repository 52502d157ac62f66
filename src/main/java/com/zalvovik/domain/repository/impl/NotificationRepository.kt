/*
 * Stores push notifications in the local database and keeps an in-memory list of all of them that
 * observers can subscribe to. The list is loaded once at construction and loaded again after each
 * successful save, so subscribers see every stored row after each change. Single notifications can
 * also be read directly by their key.
 */
package com.zalvovik.domain.repository.impl

import android.annotation.SuppressLint
import com.zalvovik.data.cache.database.AppDatabase
import com.zalvovik.data.cache.database.CategoryDao2
import com.zalvovik.data.cache.entity.NotificationEntity
import com.zalvovik.domain.model.NotificationModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.Callable

class NotificationRepository(appDatabase: AppDatabase) {

    private val notificationsDao: CategoryDao2 = appDatabase.userBonusesDao()
    /**
     * Has no starting value, so subscribers receive nothing until the first database read has been
     * published.
     */
    private val notificationsSubject: BehaviorSubject<List<NotificationModel>> =
        BehaviorSubject.create()

    init {
        updateNotificationsSubject()
    }

    /**
     * Returns a deferred insert; nothing is written until the Completable is subscribed.
     */
    fun saveNotification(
        notification: NotificationModel?,
        messageId: String?,
        source: String?
    ): Completable {
        // A null notification is not stored and does not trigger a reload.
        if (notification == null) return Completable.complete()

        return Completable.fromAction {
            notificationsDao.insert(notification.toEntity(messageId, source))
        }
            .doOnSubscribe { Timber.d("Start adding notification to DB") }
            .doOnComplete(this::updateNotificationsSubject)
            .doOnError { Timber.e(it) }
    }

    @SuppressLint("CheckResult")
    fun updateNotificationsSubject() {
        // Reads one after another on the single scheduler (so the last read published is the newest:
        // the start's read no longer lands after a saved push's) and publishes on the main thread.
        // A failed read publishes an empty list instead of an error.
        Single.fromCallable(Callable { notificationsDao.loadAll() })
            .map { items: List<NotificationEntity> ->
                items.map { it.transform() }
            }
            .onErrorReturnItem(emptyList())
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { notificationsSubject.onNext(it) })
    }

    /**
     * New subscribers get the latest published list at once and then every later reload.
     */
    fun observeNotifications(): Observable<List<NotificationModel>> {
        return notificationsSubject.hide()
    }

    /**
     * Several rows can share a key; only the first one returned is mapped.
     */
    fun getNotification(pushHash: String): Single<NotificationModel?> {
        return notificationsDao.loadListByKey(pushHash)
            .map {
                it.firstOrNull()?.transform()
            }
    }
}
