/*
 * Room access that pages distinct keys out of MessagesEntityTemp by its order column, and inserts
 * CategoryUpdate rows.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.zalvovik.data.cache.entity.CategoryUpdate
import io.reactivex.Single
@Dao
abstract class ColorDao {

	/**
	 * Pages start at 1: page 2 selects rows with order above 50, sorted by order, and returns at
	 * most 50 keys.
	 */
	@Query("SELECT DISTINCT METC.`key` FROM MessagesEntityTemp METC WHERE METC.`order` > ((:page - 1) * 50) ORDER BY METC.`order` LIMIT 50")
	abstract fun loadKeysPage(page: Int): Single<List<String>>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insert(cursor: CategoryUpdate)

}
