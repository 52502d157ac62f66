/*
 * Combines a local address cache with a remote address source. Most reads come straight from the
 * cache, while getAddresses picks cache or network by cache policy and writes network results back
 * to the cache before emitting them. update, setDefault and delete call the remote source first
 * and chain the cache step with andThen or flatMapCompletable, so a remote error stops the chain
 * and leaves the cache unchanged.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.CachePolicy
import com.zalvovik.data.cache.store.AddressCache
import com.zalvovik.data.cloud.sources.AddressRemoteSource
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.AddressOrderItem
import com.zalvovik.domain.repository.AddressRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class AddressRepositoryImpl(
    private val cacheDataStore: AddressCache,
    private val addressApiV1DataStore: AddressRemoteSource
) : AddressRepository {


    override fun observeAddresses(): Flowable<List<AddressItem>> {
        return cacheDataStore.observeAddresses()
    }

    /**
     * Each policy maps to one pipeline; the when is exhaustive over the four policies, so a new
     * policy value will not compile until handled here.
     */
    override fun getAddresses(cachePolicy: CachePolicy): Single<List<AddressItem>> {
        return when (cachePolicy) {
            // An empty cache Maybe becomes an empty list here instead of an error, so callers get
            // [] with no network call.
            CachePolicy.CACHE_ONLY -> {
                cacheDataStore
                    .getAddresses()
                    .toSingle(listOf())
            }
            // A list the cache emits is returned as is, even with zero items; only a Maybe that
            // completes empty triggers the remote fetch, whose result is saved and then emitted.
            CachePolicy.CACHE_UPDATE_IF_EMPTY -> {
                cacheDataStore
                    .getAddresses()
                    .switchIfEmpty(
                        addressApiV1DataStore
                            .getAddresses()
                            .flatMap { cacheDataStore.saveAddresses(it).toSingle { it } }
                    )
            }
            // Always hits the network; toSingle { it } re-emits the fetched list once
            // saveAddresses completes, so a save failure fails the whole Single.
            CachePolicy.CLOUD_UPDATE_CACHE -> {
                addressApiV1DataStore
                    .getAddresses()
                    .flatMap { cacheDataStore.saveAddresses(it).toSingle { it } }
            }
            // Skips the cache entirely, so the fetched list is never stored.
            CachePolicy.CLOUD_ONLY -> addressApiV1DataStore.getAddresses()
        }
    }

    override fun getDefault(): Maybe<AddressItem> = cacheDataStore
        .observeDefaultAddress()

    override fun observeDefault(): Observable<Optional<AddressItem>> = cacheDataStore
        .observeAddressResult()


    override fun getTypes(): Single<List<AddressOrderItem>>  = addressApiV1DataStore.getAddressCountries()

    override fun save(address: AddressItem): Completable {
        return cacheDataStore.removeAddress(address.id)
    }

    override fun update(address: AddressItem): Completable {
        return addressApiV1DataStore.updateAddress(address)
            .andThen(
                if (address.default) cacheDataStore
                    .saveAddress(address)
                    .andThen(cacheDataStore.removeAddress(address.id))
                else cacheDataStore
                    .saveAddress(address)
            )
    }

    override fun getAddress(id: String, cachePolicy: CachePolicy): Single<AddressItem> = cacheDataStore.getAddress(id)

    override fun setDefault(address: AddressItem): Completable {
        return addressApiV1DataStore.saveAddress(address)
            .flatMapCompletable {
                if (it.default) cacheDataStore
                    .saveAddress(it)
                    .andThen(cacheDataStore.removeAddress(it.id))
                else cacheDataStore
                    .saveAddress(address)
            }
    }

    /**
     * The cache step runs only after the remote delete completes; if the remote call fails the
     * cached address stays.
     */
    override fun delete(id: String): Completable = addressApiV1DataStore.deleteAddress(id).andThen(cacheDataStore.removeSelectedAddress(id))

    //Cache

    public fun clearCache(): Completable = cacheDataStore.clearAddresses()
}
