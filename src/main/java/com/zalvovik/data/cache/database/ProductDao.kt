/*
 * Room access to the lootboxes table as LootboxEntity rows. It matches a key plus every key nested
 * under it after a slash, and reads them once, observes them, deletes them or bulk-inserts them.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.zalvovik.data.cache.entity.LootboxEntity
import io.reactivex.Flowable
import io.reactivex.Maybe
@Dao
abstract class ProductDao {

	/**
	 * For key 'a' this matches 'a' and 'a/b' but not 'ab', and it returns at most 100 rows.
	 */
	@Transaction
	@Query("SELECT * FROM lootboxes WHERE `key` = :key OR `key` LIKE :key || '/%' LIMIT 100")
	abstract fun loadPage(key: String, page: Int): Maybe<List<LootboxEntity>>

	@Query("delete from lootboxes where `key` = :key OR `key` LIKE :key || '/%' ")
	abstract fun deletePage(key: String, page: Int)

	/**
	 * Re-queries and emits whenever Room sees a change to the lootboxes table.
	 */
	@Transaction
	@Query("SELECT * FROM lootboxes WHERE `key` = :key OR `key` LIKE :key || '/%' LIMIT 100")
	abstract fun observePage(key: String, page: Int): Flowable<LootboxEntity>

	@Query("delete from lootboxes ")
	abstract fun deleteAll()

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertAll(items: List<LootboxEntity>)

}
