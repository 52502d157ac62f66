/*
 * An immutable BaseState snapshot of user properties, built around a required UserSession. Most
 * other fields are nullable and default to null, so a fresh state holds only the session. Because
 * it is a data class, a change is made by copying it with new field values. The three points
 * counters differ: they are non-null Ints that start at zero.
 */
package com.zalvovik.di.session

import com.tbruyelle.rxpermissions2.Permission
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.elm.BaseState
import java.util.Date

/**
 * Only authenticationState has no default, so UserPropertiesState(session) is a complete state.
 * Equality compares every field, including the location Permission.
 */
data class UserPropertiesState(
    val authenticationState: UserSession,
    val addressAdded: Boolean? = null,
    val totalAddressesSaved: Int? = null,
    val categoriesPurchased: String? = null,
    val totalWishlistItems: Int? = null,
    val wishlistedItemCategory: String? = null,
    val totalWishlistPrice: Float? = null,
    val totalOrders: Int? = null,
    val accountCreated: Boolean? = null,
    val lastPurchaseDate: Date? = null,
    val promotionsPurchased: Int? = null,
    val totalRevenueSpend: Float? = null,
    val unregisteredUserId: String? = null,
    val externalPersonalization: String? = null,
    val onboardingTestCohort: String? = null,
    val registeredUserId: String? = null,
    val totalConfirmedOrders: Int? = null,
    val totalSessions: Int? = null,
    val notifications: String? = null,
    val firstVersion: String? = null,
    val totalPointsEarned: Int = 0,
    val totalPoints: Int = 0,
    val totalPointsPaid: Int = 0,
    val buyNowTestVariant: String? = null,
    val feedTest: String? = null,
    val locationPermission: Permission? = null
) : BaseState()
