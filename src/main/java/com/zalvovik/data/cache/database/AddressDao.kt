package com.zalvovik.data.cache.database

import com.zalvovik.data.cache.entity.AddressEntity
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
abstract class AddressDao {
    /**
     * Clears the table before inserting, so only the given addresses remain afterwards; an empty
     * list leaves none.
     */
    open fun replaceAll(addresses: List<AddressEntity>) {
        deleteAll()
        insertAll(addresses)
    }

    abstract fun findById(id: String): Single<AddressEntity>

    abstract fun observeAll(): Maybe<List<AddressEntity>>

    abstract fun insert(address: AddressEntity)

    abstract fun insertAll(addresses: List<AddressEntity>)

    abstract fun deleteAll()

    abstract fun deleteById(id: String)

    abstract fun selectById(id: String)

    abstract fun resetSelection()

    // Resets the selection first, then selects the address with the given id (the one default)
    open fun deleteAndReset(id: String) {
        resetSelection()
        selectById(id)
    }

    /**
     * observeList and observeSelectedList return Flowable, while observeAll and observeSelected return
     * Maybe.
     */
    abstract fun observeList(): Flowable<List<AddressEntity>>

    abstract fun observeSelectedList(): Flowable<List<AddressEntity>>

    abstract fun observeSelected(): Maybe<AddressEntity>
}
