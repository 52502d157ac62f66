/*
 * Room access to the shops table as PlaceEntity rows, looked up by u_id and written with
 * replace-on-conflict inserts.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.zalvovik.data.cache.entity.PlaceEntity
import io.reactivex.Maybe
@Dao
abstract class MeasurementDao {

	/**
	 * Completes without a value when no shop has that u_id.
	 */
	@Transaction
	@Query("SELECT * FROM shops WHERE u_id = :uid")
	abstract fun loadByKey(uid: String): Maybe<PlaceEntity>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insert(shop: PlaceEntity)

}
