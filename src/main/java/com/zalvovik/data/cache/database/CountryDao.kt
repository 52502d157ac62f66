/*
 * Room access to the countries table as CountryEntity rows, read by region, with a transactional
 * replace that swaps the whole table for a new list.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.zalvovik.data.cache.entity.CountryEntity
import io.reactivex.Single
@Dao
abstract class CountryDao {

	@Query("select * from countries where region = :region")
	abstract fun loadListByRegion(region: String): Single<List<CountryEntity>>

	@Query("delete from countries")
	abstract fun deleteAll()

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insertCountries(countries: List<CountryEntity>)

	@Transaction
	open fun replaceAll(countries: List<CountryEntity>) {
		// Runs inside the @Transaction, so if the insert below throws, this delete is rolled back
		// too.
		deleteAll()
		insertCountries(countries)
	}

}
