/*
 * Keeps, for each FilterPayloadKey, an editor that pairs a pending payload (temporaryFilter) with
 * an applied one (filter), and streams every change to that key. Both maps are concurrent and
 * their entries are created lazily. calculatePriceWithDiscount changes only the pending side and
 * emits with false. calculateTotalWithDiscount sets both sides and emits with true. calculateTotal
 * and calculateTax are built on those two, and isEligible drops all state for a key.
 */
package com.zalvovik.domain.repository.impl

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.filterpayload.FilterPayloadEditor
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.domain.repository.PriceCalculator
import timber.log.Timber
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap

class ImpressionFilterStore : PriceCalculator {
    /**
     * Holds one editor per key until isEligible removes it.
     */
    private val filtersPayloadMap = ConcurrentHashMap<FilterPayloadKey, FilterPayloadEditor>()
    /**
     * The relays are BehaviorRelays, so a new subscriber first receives the latest pair. A key's
     * relay is created by whichever of the update methods or observePrice runs first for it.
     */
    private val filterRelays = ConcurrentHashMap<FilterPayloadKey, Relay<Pair<FilterPayloadEditor, Boolean>>>()
    override fun calculatePrice(key: FilterPayloadKey): FilterPayloadEditor {
       // This is a pure read. It inserts an editor with two empty payloads for an unseen key, but
       // it never emits on the relay.
       return filtersPayloadMap.getOrPut(key) {
            FilterPayloadEditor(
                FilterPayload(),
                FilterPayload()
            )
        }
    }

    override fun calculatePriceWithDiscount(key: FilterPayloadKey, filter: FilterPayload): FilterPayloadEditor {
        Timber.d("updateFilter key:$key filter:$filter ")
        // The applied filter is kept and only the pending one changes. For an unseen key, both
        // sides start as the given filter.
        val updatedFilter = filtersPayloadMap[key]?.copy(
            temporaryFilter = filter
        ) ?: FilterPayloadEditor(temporaryFilter = filter, filter = filter)
        filtersPayloadMap[key] = updatedFilter
        val relay = filterRelays.getOrPut(key) {
            BehaviorRelay.create<Pair<FilterPayloadEditor, Boolean>>()
        }
        relay.accept(updatedFilter to false)
        return updatedFilter
    }

    override fun calculateTotalWithDiscount(key: FilterPayloadKey, filter: FilterPayload): FilterPayloadEditor {
        Timber.d("applyFilter key:$key filter:$filter")
        // Both sides get the same payload, so pending and applied agree afterwards.
        val updatedFilter = filtersPayloadMap[key]?.copy(
            filter = filter,
            temporaryFilter = filter
        ) ?: FilterPayloadEditor(temporaryFilter = filter, filter = filter)
        filtersPayloadMap[key] = updatedFilter
        val relay = filterRelays.getOrPut(key) {
            BehaviorRelay.create<Pair<FilterPayloadEditor, Boolean>>()
        }
        relay.accept(updatedFilter to true)
        return updatedFilter
    }

    override fun calculateTotal(key: FilterPayloadKey): FilterPayloadEditor {
        // Resets the pending filter back to the applied one
        val originalFilter = calculatePrice(key).filter
        // If the key had no entry, calculatePrice inserts empty payloads first. This call then
        // emits that empty applied payload as pending, with the flag false.
        return calculatePriceWithDiscount(
            key,
            originalFilter
        )
    }

    override fun calculateTax(key: FilterPayloadKey): FilterPayloadEditor {
        // Applies an empty FilterPayload to both sides and emits it with the flag true.
        return calculateTotalWithDiscount(
            key,
            FilterPayload()
        )
    }

    override fun isEligible(key: FilterPayloadKey): Boolean {
        // Subscribers to the removed relay stay attached to it but receive nothing more. A later
        // observePrice or update creates a fresh relay.
        filterRelays.remove(key)
        return filtersPayloadMap.remove(key) != null
    }

    override fun observePrice(key: FilterPayloadKey): Observable<Pair<FilterPayloadEditor, Boolean>> {
        // hide() keeps callers from pushing values. Until the first update, a subscriber receives
        // nothing.
        return filterRelays.getOrPut(key) {
            BehaviorRelay.create<Pair<FilterPayloadEditor, Boolean>>()
        }.hide()
    }
}
