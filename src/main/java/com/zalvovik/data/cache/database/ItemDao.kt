/*
 * Room access to the products table as OrderEntity rows: offset/limit paging, lookup by c_id, a
 * full delete, and single or bulk inserts that replace rows on key conflict.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.zalvovik.data.cache.entity.OrderEntity
import io.reactivex.Maybe
@Dao
abstract class ItemDao {

	/**
	 * Without ORDER BY, rows come in SQLite's scan order; offset 40 with limit 20 gives the third
	 * page of 20.
	 */
	@Transaction
	@Query("SELECT * FROM products LIMIT :limit OFFSET :offset")
	abstract fun loadPage(offset: Int, limit: Int): Maybe<List<OrderEntity>>

	/**
	 * Completes with no value when no product has that c_id.
	 */
	@Transaction
	@Query("SELECT * FROM products WHERE c_id = :key")
	abstract fun loadByKey(key: String): Maybe<OrderEntity>

	@Query("DELETE from products")
	abstract fun deleteAll()

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insert(item: OrderEntity)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertAll(items: List<OrderEntity>)

}
