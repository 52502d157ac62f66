/*
 * Declares storage for the category tree, written with saveConfig and read back as a Single.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.domain.model.category.CategoryTree
import io.reactivex.Completable
import io.reactivex.Single

interface ConfigCache {
    fun saveConfig(config: CategoryTree): Completable
    fun getConfig(): Single<CategoryTree>
}
