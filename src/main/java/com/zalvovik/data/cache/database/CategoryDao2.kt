/*
 * Room access to the userGrades table as NotificationEntity rows: a reactive read by key, a
 * blocking full read and a single-row insert.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.zalvovik.data.cache.entity.NotificationEntity
import io.reactivex.Single
@Dao
abstract class CategoryDao2 {

	@Query("select * from userGrades where key = :key")
	abstract fun loadListByKey(key: String): Single<List<NotificationEntity>>

	/**
	 * Returns a plain list synchronously, which is empty when the table has no rows.
	 */
	@Query("select * from userGrades ")
	abstract fun loadAll(): List<NotificationEntity>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insert(grade: NotificationEntity)

}
