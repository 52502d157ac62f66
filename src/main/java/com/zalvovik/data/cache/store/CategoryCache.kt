/*
 * Declares a category cache in which lists are saved and read per parent id, and single categories
 * are fetched or removed by their own ids.
 */
package com.zalvovik.data.cache.store

import com.zalvovik.data.cloud.api.model.Category
import io.reactivex.Completable
import io.reactivex.Single

interface CategoryCache {
    fun saveCategoriesFor(categories: List<Category>, parentCategoryId: String): Completable
    fun getCategoriesFor(parentId: String): Single<List<Category>>
    fun getCategory(id: String): Single<Category>
    fun getCategoriesByIds(ids: List<String>): Single<List<Category>>
    fun removeCategories(ids: List<String>): Completable
}
