package com.zalvovik.domain.repository

import com.zalvovik.data.cloud.api.model.Category
import io.reactivex.Completable
import io.reactivex.Single

interface CategoryRepository {

    fun observeCategories(parentId: String): Single<List<Category>>

    fun getCategories(parentId: String): Single<List<Category>>

    /**
     * Categories are saved per parent id, but getCategory and getCategoriesByIds take no parent id.
     */
    fun saveCategories(items: List<Category>, parentCategoryId: String): Completable

    fun observeCategory(categoryId: String): Single<Category>

    fun getCategory(categoryId: String): Single<Category>

    fun getCategoriesByIds(ids: List<String>): Single<List<Category>>

    fun deleteCategories(ids: List<String>): Completable
}
