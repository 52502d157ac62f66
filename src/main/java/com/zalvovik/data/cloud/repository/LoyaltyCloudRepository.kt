/*
 * Talks to LoyaltyApi for bonus totals, bonus history, available operations and lootbox requests,
 * and turns the responses into domain loyalty models. The app-opened, bonus and history calls
 * subscribe on the RxJava io scheduler, while getAvailableOperations and openLootbox leave the
 * scheduler to the subscriber. Only the history request depends on shared state: it reads the auth
 * token from SessionStore and fails without a network call if the token is absent.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.LoyaltyApi
import com.zalvovik.data.cloud.api.model.LootboxBonusBody
import com.zalvovik.data.cloud.sources.CartRemoteSource
import com.zalvovik.data.auth.policy.LoyaltyBonusMapper
import com.zalvovik.data.mapper.bonus.BonusHistoryItemMapper
import com.zalvovik.domain.model.loyalty.LoyaltyHistoryItem
import com.zalvovik.domain.model.loyalty.LoyaltyOperationItem
import com.zalvovik.domain.model.loyalty.LoyaltyOperationType
import com.zalvovik.domain.model.loyalty.UserBonusesItem
import com.zalvovik.domain.preferences.SessionStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class LoyaltyCloudRepository(
    private val api: LoyaltyApi,
    private val userPrefs: SessionStore,
    private val historyItemMapper: BonusHistoryItemMapper,
    private val userBonusesMapper: LoyaltyBonusMapper
) : CartRemoteSource {

    companion object {}

    override fun notifyAppOpened(): Completable {
        return api.openApp()
            .doOnSuccess { response ->
                // A 400 response is accepted as well
                if (!(response.isSuccessful || response.code() == 400)) {
                    // Throwing inside doOnSuccess turns the Single into an error, so any status
                    // other than a successful one or 400 fails the returned Completable.
                    // ignoreElement then discards the response itself.
                    throw IllegalStateException("Api request failed")
                }
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }

    override fun getUserBonusesInfo(): Single<UserBonusesItem> {
        return api.getLoyaltyBonuses()
            .subscribeOn(Schedulers.io())
            .map<UserBonusesItem> {
                userBonusesMapper.toDomain(it.data)
            }
    }

    override fun getOperationsHistory(): Single<List<LoyaltyHistoryItem>> {
        // The token is read when this method is called, not on subscription, so a login after the
        // Single is built does not change it.
        val user = userPrefs.authToken
        return user?.let {
            // Only pending and completed operations are requested from the history endpoint.
            api.getBonusHistory(it, "pending,completed")
                .map {
                    historyItemMapper.mapAll(it.data.items)
                }.subscribeOn(Schedulers.io())
        } ?: Single.error(IllegalStateException("Api request failed", IllegalStateException("fuser is empty")))
    }

    override fun getAvailableOperations(): Single<List<LoyaltyOperationItem>> {
        return api.getLoyaltyOperations()
            .map { response ->
                response.data.map {
                    // A missing status defaults to draft and a missing amount to 0. The raw
                    // operation value is resolved through LoyaltyOperationType.fromValue.
                    LoyaltyOperationItem(
                        LoyaltyOperationType.fromValue(it.operation),
                        it.points,
                        it.status ?: "draft",
                        it.amount ?: 0
                    )
                }
            }
    }

    override fun openLootbox(userId: String, amount: Int, type: String): Completable {
        return api.findLootBox(
            userId,
            LootboxBonusBody(amount, type)
        )
    }
}
