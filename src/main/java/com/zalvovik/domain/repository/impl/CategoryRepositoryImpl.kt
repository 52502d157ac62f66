/*
 * Routes category reads and writes between a local cache and a remote source. The save, get and
 * delete methods go to the cache, and observeCategories and observeCategory fetch from the remote
 * source. Nothing here copies remote results into the cache; they reach it only if passed to
 * saveCategories.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cache.store.CategoryCache
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.data.cloud.sources.CategoryRemoteSource
import com.zalvovik.domain.repository.CategoryRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class CategoryRepositoryImpl(
        private val categoryCacheDataStore: CategoryCache,
        private val categoriesCloudDataStore: CategoryRemoteSource
) : CategoryRepository {

    /**
     * Categories are saved under parentCategoryId, the key that getCategories reads them back by.
     */
    override fun saveCategories(model: List<Category>, parentCategoryId: String): Completable =
            categoryCacheDataStore.saveCategoriesFor(model, parentCategoryId)

    override fun getCategories(parentId: String): Single<List<Category>> =
            categoryCacheDataStore.getCategoriesFor(parentId)

    override fun getCategoriesByIds(parentCategoryIds: List<String>): Single<List<Category>> =
            categoryCacheDataStore.getCategoriesByIds(parentCategoryIds)

    /**
     * This is a one-shot Single despite its name, and subscribeOn runs the remote request on the
     * IO scheduler.
     */
    override fun observeCategories(parentId: String): Single<List<Category>> =
            categoriesCloudDataStore.getCategories(parentId)
                    .subscribeOn(Schedulers.io())

    override fun getCategory(categoryId: String): Single<Category> = categoryCacheDataStore.getCategory(categoryId)

    /**
     * Unlike observeCategories, no scheduler is applied here.
     */
    override fun observeCategory(categoryId: String): Single<Category> = categoriesCloudDataStore.getCategory(categoryId)

    override fun deleteCategories(keys: List<String>): Completable = categoryCacheDataStore.removeCategories(keys)
}
