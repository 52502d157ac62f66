/*
 * Caches API categories in a database table, linked to their parent category id. Reads go to the
 * dao and map each entity back to a Category. Writes map each Category to an entity tagged with
 * its parent, so that getCategoriesFor(parentId) finds it later. Both mapper properties are
 * lateinit and must be assigned before any call, or access throws
 * UninitializedPropertyAccessException.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.store.CategoryCache
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.data.mapper.catalog.CategoryToEntityMapper
import com.zalvovik.data.mapper.catalog.EntityToCategoryMapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CategoryCacheImpl(appDatabase: CacheDatabase) : CategoryCache {

    private val categoryDao = appDatabase.productDao()

    lateinit var categoryToEntityMapper: CategoryToEntityMapper
    lateinit var entityToCategoryMapper: EntityToCategoryMapper

    override fun getCategoriesFor(parentId: String): Single<List<Category>> =
        categoryDao.loadListByKey(parentId)
            .map { it.map(entityToCategoryMapper::map) }
            .subscribeOn(Schedulers.io())

    override fun getCategoriesByIds(parentCategoryIds: List<String>): Single<List<Category>> =
        categoryDao.loadListByKeys(parentCategoryIds)
            .map { it.map(entityToCategoryMapper::map) }
            .subscribeOn(Schedulers.io())

    /**
     * Unlike the list reads, this sets no subscribeOn, so the query runs on the subscriber's
     * thread. The bound reference reads entityToCategoryMapper as soon as this method is called.
     */
    override fun getCategory(categoryId: String): Single<Category> =
        categoryDao.loadByKey(categoryId)
            .map(entityToCategoryMapper::map)

    override fun saveCategoriesFor(
        categories: List<Category>,
        parentCategoryId: String
    ): Completable =
        Completable.fromAction {
            // Every category gets the same parentCategoryId, so one call stores the children of
            // one parent.
            categoryDao.insertAll(
                categories.map { categoryToEntityMapper.toCacheWithParent(it, parentCategoryId) }
            )
        }.doOnError { err -> Timber.e(err) }

    override fun removeCategories(idList: List<String>): Completable =
        Completable.fromAction { categoryDao.deleteByKeys(idList) }
            .doOnError { err -> Timber.e(err) }
}
