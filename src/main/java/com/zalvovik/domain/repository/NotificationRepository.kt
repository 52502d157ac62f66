/*
 * Reads up to a limit of notification strings and schedules one for a business category at a Joda
 * time.
 */
package com.zalvovik.domain.repository

import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime
interface NotificationRepository {
    fun observeNotifications(limit: Int): Single<List<String>>
    fun scheduleNotification(businessCategoryId: String, viewTime: DateTime): Completable
}
