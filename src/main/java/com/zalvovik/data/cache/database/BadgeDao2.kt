/*
 * Room access to the badges table by key, mapping rows to CategoryEntity: reads return RxJava
 * Singles, while deletes and inserts run synchronously on the calling thread.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.zalvovik.data.cache.entity.CategoryEntity
import io.reactivex.Single
@Dao
abstract class BadgeDao2 {

	@Transaction
	@Query("SELECT * FROM badges WHERE key = :key")
	abstract fun loadListByKey(key: String): Single<List<CategoryEntity>>

	@Transaction
	@Query("SELECT * FROM badges WHERE key IN (:keys)")
	abstract fun loadListByKeys(keys: List<String>): Single<List<CategoryEntity>>

	@Query("DELETE from badges WHERE key IN (:keys)")
	abstract fun deleteByKeys(keys: List<String>)

	/**
	 * If no row matches, this Single fails instead of emitting, whereas the list loaders above
	 * emit an empty list.
	 */
	@Query("SELECT * FROM badges WHERE key = :key")
	abstract fun loadByKey(key: String): Single<CategoryEntity>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertAll(items: List<CategoryEntity>)

}
