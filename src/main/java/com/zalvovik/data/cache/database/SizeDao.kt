/*
 * Room access to the sizes table, which the sizes seed callback fills, as CheckpointEntity rows
 * filtered by target, with delete-by-target and bulk insert.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.zalvovik.data.cache.entity.CheckpointEntity
import io.reactivex.Single
@Dao
abstract class SizeDao {

	/**
	 * The key argument is matched against target, for example 'mensShoes'; without ORDER BY, rows
	 * come back in table order.
	 */
	@Transaction
	@Query("SELECT * FROM sizes WHERE target = :key ")
	abstract fun loadListByKey(key: String): Single<List<CheckpointEntity>>

	@Query("DELETE from sizes WHERE target = :key")
	abstract fun deleteByKey(key: String)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertAll(items: List<CheckpointEntity>)

}
