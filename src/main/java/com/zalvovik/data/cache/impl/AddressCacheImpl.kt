/*
 * Connects the address DAO from CacheDatabase to domain AddressItem values through
 * AddressConverter. Reads return the DAO's reactive streams and convert every entity in each
 * emission. Writes and deletes are wrapped in Completable.fromAction, so the DAO is not called
 * until the Completable is subscribed. The call then runs on the subscribing thread, because no
 * scheduler is set here.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.entity.AddressEntity
import com.zalvovik.data.cache.store.AddressCache
import com.zalvovik.data.mapper2.AddressConverter
import com.zalvovik.domain.Optional
import com.zalvovik.domain.map
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.toOptional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class AddressCacheImpl(appDatabase: CacheDatabase,
                       private val dbMapper: AddressConverter)
    : AddressCache {
    /**
     * Fetched once at construction and shared by every method.
     */
    private val addressDao = appDatabase.addressDao()

    override fun getAddresses(): Maybe<List<AddressItem>> {
        return addressDao.observeAll()
                .map { list ->
                    list.map { dbMapper.toDomainModel(it) }
                }
    }

    override fun observeAddresses(): Flowable<List<AddressItem>> {
        return addressDao.observeList()
                .map { list ->
                    list.map { dbMapper.toDomainModel(it) }
                }
    }

    override fun getAddress(id: String): Single<AddressItem> {
        return addressDao.findById(id).map(dbMapper::toDomainModel)
    }

    override fun saveAddresses(addresses: List<AddressItem>): Completable {
        return Completable.fromAction {
            // The whole list is converted before insertAll runs. A converter exception therefore
            // skips the insert and ends the Completable with that error.
            addressDao.insertAll(addresses.map { dbMapper.toCacheModel(it) })
        }
    }

    override fun saveAddress(address: AddressItem): Completable {
        return Completable.fromAction {
            addressDao.insert(dbMapper.toCacheModel(address))
        }
    }

    override fun clearAddresses(): Completable {
        return Completable.fromAction {
            addressDao.deleteAll()
        }
    }

    override fun removeAddress(id: String): Completable {
        return Completable.fromAction {
            addressDao.deleteAndReset(id)
        }
    }

    override fun removeSelectedAddress(id: String): Completable {
        return Completable.fromAction {
            addressDao.deleteById(id)
        }
    }


    override fun observeAddressResult(): Observable<Optional<AddressItem>> {
        return addressDao.observeSelectedList()
            .map(ListToResultMapper)
            .map { entity -> entity.map(dbMapper::toDomainModel) }
            .toObservable()
    }

    override fun observeDefaultAddress(): Maybe<AddressItem> {
        return addressDao.observeSelected().map(dbMapper::toDomainModel)
    }

    // Wraps the first entity of the list, if there is one.
    private object ListToResultMapper : Function<List<AddressEntity>, Optional<AddressEntity>> {
        override fun apply(it: List<AddressEntity>): Optional<AddressEntity> {
            return it.firstOrNull().toOptional()
        }
    }
}
