package com.zalvovik.domain.category

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.repository.CategoryRepository
import com.zalvovik.utils.reactive.flatMapSaving
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class CategoryLoader(private val categoriesRepository: CategoryRepository) {

    fun loadCategory(categoryId: String): Observable<Category> {
        return loadCategoryFromCache(categoryId)
            .e(Observable.e())
            .c(loadCategoryFromCloud(categoryId))
    }

    private fun loadCategoryFromCache(categoryId: String): Observable<Category> {
        return categoriesRepository.getCategory(categoryId)
            .b(Consumer { it.throwIfEmpty() })
            .toObservable()
    }

    private fun loadCategoryFromCloud(categoryId: String): Observable<Category> {
        return categoriesRepository
            .observeCategory(categoryId)
            .flatMapSaving {
                // The category itself is saved with an empty parent id, and its items are saved
                // under its own id.
                categoriesRepository.saveCategories(listOf(it), "")
            }.flatMapSaving {
                categoriesRepository.saveCategories(it.items, it.id)
            }
            .b(Consumer { it.throwIfEmpty() })
            .toObservable()
    }

    // A category with only default values counts as missing
    private fun Category.throwIfEmpty() {
        // This relies on Category's equality, so a single non-default field makes the category
        // count as present.
        if (this == Category())
            throw NoSuchElementException()
    }
}
