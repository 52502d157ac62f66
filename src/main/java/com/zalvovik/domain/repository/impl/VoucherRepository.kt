/*
 * Combines vouchers added locally with vouchers fetched from the server into one list that
 * observers can follow. Any change to either source republishes local items followed by cloud
 * items. When the user token changes, the cached personal promocode and the cloud list are
 * dropped, while local items stay. The personal promocode is fetched once and then served from
 * memory.
 */
package com.zalvovik.domain.repository.impl

import android.annotation.SuppressLint
import com.zalvovik.data.cloud.sources.LocationRemoteSource
import com.zalvovik.domain.model.VoucherItem
import com.zalvovik.domain.model.VoucherType
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.BasketRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.LinkedList

class VoucherRepository(
    private val userRepository: AuthRepository,
    private val voucherCloudDataStore: LocationRemoteSource) : BasketRepository {

    /**
     * Memory copy of the user's promocode; null means it has to be fetched again.
     */
    private var personalPromocode: VoucherItem? = null
    /**
     * Held only in memory and kept across token changes; cleared only by clear, or by sync for
     * timer vouchers.
     */
    private val localItems = LinkedList<VoucherItem>()
    private var cloudItems: List<VoucherItem> = emptyList()
    /**
     * Starts with an empty list, so subscribers get a value before any load.
     */
    private val itemsSubject =
        BehaviorSubject.createDefault(emptyList<VoucherItem>())

    init {
        subscribeToUserChanges()
    }

    @SuppressLint("CheckResult")
    private fun subscribeToUserChanges() {
        // Every token emission, including one given on subscribe, resets the user-bound data and
        // republishes the local items alone.
        userRepository.observeToken().subscribe {
            personalPromocode = null
            cloudItems = emptyList()
            refreshItems()
        }
    }

    /**
     * Stores the fetched list for observers, but returns cloud items before local ones, the
     * opposite of the order that refreshItems publishes.
     */
    override fun getAll(): Single<List<VoucherItem>> {
        return voucherCloudDataStore.getVouchers()
            .doOnSuccess { items: List<VoucherItem> ->
                cloudItems = items
                refreshItems()
            }
            .map { it + localItems }
    }

    override fun getCurrent(): Single<VoucherItem> {
        // A cached promocode skips the network; a failed fetch leaves the cache null so the next
        // call tries again.
        personalPromocode?.let { return Single.just(it)  }
        return voucherCloudDataStore.getVoucher()
            .doOnSuccess { personalPromocode = it }
    }

    override fun add(item: VoucherItem): Completable {
        localItems.add(item)
        refreshItems()
        return Completable.complete()
    }

    override fun clear(): Completable {
        localItems.clear()
        refreshItems()
        return Completable.complete()
    }

    /**
     * Removes only local vouchers of the Timer type; cloud items stay until the next fetch.
     */
    override fun sync() {
        localItems.removeAll { it.type == VoucherType.Timer }
        refreshItems()
    }

    override fun observeAll(): Observable<List<VoucherItem>> {
        return itemsSubject.hide()
    }

    /**
     * Drops the cloud list while keeping local items.
     */
    override fun invalidate() {
        cloudItems = emptyList()
        refreshItems()
    }

    private fun refreshItems() {
        this.itemsSubject.onNext(localItems + cloudItems)
    }
}
