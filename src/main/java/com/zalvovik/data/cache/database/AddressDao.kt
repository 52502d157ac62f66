package com.zalvovik.data.cache.database

import com.zalvovik.data.cache.entity.AddressEntity
import io.reactivex.h_2
import io.reactivex.l
import io.reactivex.w

abstract class AddressDao {
    /**
     * Clears the table before inserting, so only the given addresses remain afterwards; an empty
     * list leaves none.
     */
    open fun replaceAll(addresses: List<AddressEntity>) {
        deleteAll()
        insertAll(addresses)
    }

    abstract fun findById(id: String): w<AddressEntity>

    abstract fun observeAll(): l<List<AddressEntity>>

    abstract fun insert(address: AddressEntity)

    abstract fun insertAll(addresses: List<AddressEntity>)

    abstract fun deleteAll()

    abstract fun deleteById(id: String)

    abstract fun selectById(id: String)

    abstract fun resetSelection()

    // Resets the selection first, then removes the address with the given id
    open fun deleteAndReset(id: String) {
        resetSelection()
        deleteById(id)
    }

    /**
     * observeList and observeSelectedList return h_2, while observeAll and observeSelected return
     * l.
     */
    abstract fun observeList(): h_2<List<AddressEntity>>

    abstract fun observeSelectedList(): h_2<List<AddressEntity>>

    abstract fun observeSelected(): l<AddressEntity>
}
