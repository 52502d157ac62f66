package com.zalvovik.domain.lootbox

import timber.log.Timber
import com.zalvovik.domain.model.lootbox.FeedLootboxPlace
import com.zalvovik.domain.model.lootbox.LootboxItem
import com.zalvovik.domain.repository.CartRepository2
import com.zalvovik.domain.repository.SettingsRepository2
import io.reactivex.Single
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

/**
 * Use case for handling lootbox rewards
 */
class LootboxRewardUseCase(
    private val lootboxRepository: CartRepository2,
    private val remoteConfigRepository: SettingsRepository2
) {
    
    /**
     * Returns the lootbox of the given category, giving it a random position first if it has none
     */
    fun rollLootbox(categoryId: String, feedPosition: Int): Single<LootboxItem> {
        // Position range ("min-max") from remote config, depending on the category
        val pointTreasureCount = try {
            // The discover category and every other category each read their own "min-max" range
            // setting.
            val rawValue = if (categoryId == "00000000-0000-0000-0000-000000000001") {
                remoteConfigRepository.readSetting("pointTreasureDiscoverRange")
            } else {
                remoteConfigRepository.readSetting("pointTreasureOtherRange")
            }
            // Splitting "2-50" gives (2, 50); a missing part or non-number throws and falls back
            // to (2, 50).
            val ranges = rawValue.split("-")
            Pair(ranges[0].toInt(), ranges[1].toInt())
        } catch (e: Exception) {
            Timber.e(e)
            Pair(2, 50)
        }
        
        // Get the lootbox for the given category
        return lootboxRepository.observeItems(FeedLootboxPlace(categoryId))
            .flatMap { lootboxes ->
                val lootbox = lootboxes.firstOrNull() 
                    ?: return@flatMap Single.error<LootboxItem>(NoSuchElementException("no lootbox found for such category:$categoryId"))
                
                val place = lootbox.place
                // Only a feed place with no position is rolled; any other lootbox is returned
                // unchanged.
                if (place is FeedLootboxPlace && place.position == null) {
                    val rand = randomizedAmount(
                        feedPosition,
                        40,
                        pointTreasureCount.first,
                        pointTreasureCount.second
                    )
                    
                    // The rolled copy is saved before it is emitted, so later calls find the
                    // position set and return it as stored.
                    val rolled = lootbox.copy(place = place.copy(position = rand))
                    lootboxRepository.addItem(rolled).andThen(Single.just(rolled))
                } else {
                    Single.just(lootbox)
                }
            }
    }

    // Random step between lowest and min(highest, feedPosition), scaled by step, plus a random offset inside the step
    private fun randomizedAmount(feedPosition: Int, step: Int, lowest: Int, highest: Int): Int {
        // The upper bound is exclusive and must exceed lowest, or nextInt throws. With lowest 2,
        // highest 50 and feedPosition 10, the step is 2..9, giving 80..399.
        return Random.nextInt(lowest, max(lowest + 1, min(highest, feedPosition))) * step + Random.nextInt(0, step)
    }

    companion object
    
}
