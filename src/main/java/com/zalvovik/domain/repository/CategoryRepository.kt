package com.zalvovik.domain.repository

import com.zalvovik.data.cloud.api.model.Category
import io.reactivex.Completable
import io.reactivex.Single

interface CategoryRepository {

    fun observeCategories(locale: String): Single<List<Category>>

    fun getCategories(locale: String): Single<List<Category>>

    /**
     * Categories are saved per locale, but getCategory and getCategoriesByIds take no locale.
     */
    fun saveCategories(items: List<Category>, locale: String): Completable

    fun observeCategory(categoryId: String): Single<Category>

    fun getCategory(categoryId: String): Single<Category>

    fun getCategoriesByIds(ids: List<String>): Single<List<Category>>

    fun deleteCategories(ids: List<String>): Completable
}
