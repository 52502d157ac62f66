/*
 * Fetches menu categories, keeps those flagged showMenu, sorts them by their sort field, and may
 * top up the lootbox before emitting them. needsLootboxRefresh decides whether a top-up is due. If
 * it is, the sync time is stored, and pickLootboxItems builds items from a shuffled copy of the
 * categories. Those items are then added through the cart repository. The categories are emitted
 * only after that Completable completes, so an addItems error fails the whole Single.
 */
package com.zalvovik.domain.catalog

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.model.lootbox.FeedLootboxPlace
import com.zalvovik.domain.model.lootbox.LootboxItem
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.CartRepository2
import com.zalvovik.domain.repository.TimeProvider
import io.reactivex.Completable
import io.reactivex.Single
import java.util.ArrayDeque
import kotlin.random.Random

class CategoryLoader(
    private val userPreferences: SessionStore,
    private val lootboxRepository: CartRepository2,
    private val apiService: CloudApi,
    private val timeProvider: TimeProvider,
    private val userRepository: AuthRepository
) {

    fun loadMenuCategories(): Single<List<Category>> =
        apiService.getCategoriesV2(showInMenu = 1)
            .map { it.data }
            .map { it.filter { category -> category.showMenu } }
            .map { it.sortedBy { category -> category.sort } }
            .flatMap { categories ->
                val topUpLootboxObservable = if (needsLootboxRefresh()) {
                    // This runs eagerly inside the flatMap, before addItems is subscribed, so the
                    // sync time is already saved even if adding the items fails.
                    userPreferences.setLastSyncTime(timeProvider.now().millis / 1000)
                    lootboxRepository.addItems(pickLootboxItems(categories.shuffled()))
                } else {
                    Completable.complete()
                }
                topUpLootboxObservable.andThen(Single.just(categories))
            }

    fun pickLootboxItems(categories: List<Category>): List<LootboxItem> {
        val mainPageItem = categories.firstOrNull(::isPlaceholderCategory)
            ?.let { category -> LootboxItem(1, FeedLootboxPlace(category.id)) }

        // With a placeholder and 15 categories, the slot count is min(15, 9) + 1 = 10, so the
        // deque holds nine amounts from 1 to 5 and one multiple of 5 from 10 to 100.
        val requestedItemCount = countLootboxSlots(mainPageItem, categories)
        // small random amounts plus one larger amount, in random order
        val amountsDeque = ArrayDeque(
            (1 until requestedItemCount).map { Random.nextInt(1, 6) }
                .plusNotNull((10..100 step 5).shuffled().first())
                .shuffled()
        )

        return categories
            .filter { category -> !isPlaceholderCategory(category) }
            .take(requestedItemCount - if (mainPageItem == null) 0 else 1)
            .map { category -> LootboxItem(amountsDeque.pop(), FeedLootboxPlace(category.id)) }
            .plusNotNull(mainPageItem?.copy(value = amountsDeque.pop()))
    }

    private fun countLootboxSlots(mainPageItem: LootboxItem?, categories: List<Category>): Int =
        if (mainPageItem == null) {
            categories.size.coerceAtMost(10)
        } else {
            // The nine-slot cap plus the placeholder keeps the total at most 10, the same as
            // without a placeholder.
            categories.size.coerceAtMost(10 - 1) + 1
        }

    private fun isPlaceholderCategory(it: Category) =
        it.id == "00000000-0000-0000-0000-000000000001"

    fun needsLootboxRefresh(): Boolean {
        if (userRepository.getAuthState() !is UserSession.LoggedIn) {
            return false
        }

        val lastSync = userPreferences.lastSyncTime
        // The elapsed seconds must exceed 86400, so exactly one day after the last sync is not yet
        // due.
        return lastSync == null || timeProvider.now().millis / 1000 - lastSync > 86400 // day in seconds
    }

    companion object
}
