/*
 * Room access to the operations table as OperationRecord rows: one full read, one full wipe and
 * inserts that overwrite on key conflicts.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.zalvovik.data.cache.entity.OperationRecord
import io.reactivex.Maybe
@Dao
abstract class BrandDao {

	@Transaction
	@Query("SELECT * FROM operations")
	abstract fun loadAll(): Maybe<List<OperationRecord>>

	@Query("DELETE from operations")
	abstract fun deleteAll()

	/**
	 * REPLACE removes any existing row with a clashing key before the new one is written.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertAll(records: List<OperationRecord>)

}
