/*
 * Emits a category from the cache and then from the cloud. A failing cached read or a cached
 * category equal to a default Category is dropped, so the cloud value may arrive alone. The cloud
 * path saves the category itself and then its items under its own id before the default-value
 * check, and its errors reach the subscriber.
 */
package com.zalvovik.domain.category

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.repository.CategoryRepository
import com.zalvovik.utils.reactive.flatMapCompletableThenValue
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class CategoryLoader(private val categoriesRepository: CategoryRepository) {

    fun loadCategory(categoryId: String): Observable<Category> {
        return loadCategoryFromCache(categoryId)
            .onErrorResumeNext(Observable.empty())
            .concatWith(loadCategoryFromCloud(categoryId))
    }

    private fun loadCategoryFromCache(categoryId: String): Observable<Category> {
        return categoriesRepository.getCategory(categoryId)
            .doOnSuccess(Consumer { it.throwIfEmpty() })
            .toObservable()
    }

    private fun loadCategoryFromCloud(categoryId: String): Observable<Category> {
        return categoriesRepository
            .observeCategory(categoryId)
            .flatMapCompletableThenValue {
                categoriesRepository.saveCategories(listOf(it), "")
            }.flatMapCompletableThenValue {
                categoriesRepository.saveCategories(it.items, it.id)
            }
            .doOnSuccess(Consumer { it.throwIfEmpty() })
            .toObservable()
    }

    // A category with only default values counts as missing
    private fun Category.throwIfEmpty() {
        if (this == Category())
            throw NoSuchElementException()
    }
}
