/*
 * Declares a RoomDatabase subclass with one accessor, userBonusesDao, returning CategoryDao2.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun userBonusesDao(): CategoryDao2
}
