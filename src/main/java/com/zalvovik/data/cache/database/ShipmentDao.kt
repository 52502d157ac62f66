/*
 * Room access to the orders table as OfflineStore rows. It reads the rows not yet marked synced,
 * once or as a stream, and writes with replace-on-conflict inserts.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.zalvovik.data.cache.entity.OfflineStore
import io.reactivex.Flowable
import io.reactivex.Single
@Dao
abstract class ShipmentDao {

	/**
	 * A null synced value counts as unsynced, so rows saved without the flag are still picked up.
	 */
	@Transaction
	@Query("SELECT * FROM orders WHERE synced is null OR not synced")
	abstract fun loadAll(): Single<List<OfflineStore>>

	@Transaction
	@Query("SELECT * FROM orders WHERE synced is null OR not synced")
	abstract fun observeAll(): Flowable<List<OfflineStore>>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertAll(items: List<OfflineStore>)

}
