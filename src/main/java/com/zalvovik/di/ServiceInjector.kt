/*
 * Declares an inject overload for each of three service types, selected at compile time by the
 * target's declared type.
 */
package com.zalvovik.di

import com.zalvovik.firebase.FmFirebaseInstanceIdService
import com.zalvovik.firebase.FmFirebaseMessagingService
import com.zalvovik.scheduler.ViewedProductsSenderService

interface ServiceInjector {
    fun inject(target: FmFirebaseInstanceIdService)
    fun inject(target: FmFirebaseMessagingService)
    fun inject(target: ViewedProductsSenderService)
}
