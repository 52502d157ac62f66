/*
 * Emits a parent's child categories twice, first from the cache and then from the cloud. Both
 * streams share categoriesFromRepository, which the cached stream fills; concat subscribes to the
 * cloud stream only after the cached one completes, so the cloud step sees the cached list. Cache
 * errors become an empty list, while each cloud list is saved and used to prune stale cached ids.
 */
package com.zalvovik.domain.category

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.repository.CategoryRepository
import com.zalvovik.utils.isIoException
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class CategoriesLoader(private val categoriesRepository: CategoryRepository) {

    fun loadCategories(parentCategoryId: String): Observable<List<Category>> {
        val categoriesFromRepository = mutableListOf<Category>()

        val cachedCategories = categoriesRepository.getCategories(parentCategoryId)
            .toObservable()
            .doOnNext(Consumer { categories ->
                categoriesFromRepository.addAll(categories)
            })
            .onErrorReturn(Function { it.logErrorReturnEmpty() })

        // The save runs in its own subscription, so the cloud list is emitted without waiting for
        // it and save or delete failures are only logged.
        val cloudCategories = categoriesRepository.observeCategories(parentCategoryId)
            .toObservable()
            .doOnNext(Consumer { categories ->
                categoriesRepository
                    .saveCategories(categories, parentCategoryId)
                    .doOnComplete(Action {
                        // An empty cloud list deletes nothing, so it never wipes the cached
                        // categories.
                        if (categories.isNotEmpty()) {
                            val removedCategoriesIds = categories.getRemovedCategoryIds(categoriesFromRepository)
                            if (removedCategoriesIds.isNotEmpty()) {
                                categoriesRepository.deleteCategories(removedCategoriesIds).subscribe({}, { it.logError() })
                            }
                        }
                    })
                    .doOnError(Consumer { it.logError() })
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, {})
            })
            .onErrorReturn(Function {
                it.logError()
                // Only IO failures with a non-empty cache are swallowed, and the cached list is
                // then emitted a second time; any other error is rethrown to the subscriber.
                if (it.isIoException() && categoriesFromRepository.isNotEmpty())
                    categoriesFromRepository
                else
                    throw it
            })

        return Observable.concat(cachedCategories, cloudCategories)
    }

    // Ids that are in the given list but no longer in this one
    private fun List<Category>.getRemovedCategoryIds(list: List<Category>): List<String> {
        // Example: cached ids a, b, c and cloud ids b, d leave keys a and c, the ids to delete.
        return HashMap<String, Int>().run {
            list.forEach {
                put(it.id, 0)
            }
            this@getRemovedCategoryIds.forEach {
                remove(it.id)
            }
            keys.toList()
        }
    }

    /**
     * Keeps a cache read failure from ending the concat before the cloud stream runs.
     */
    private fun Throwable.logErrorReturnEmpty(): List<Category> {
        Timber.e(this)
        return emptyList()
    }


    private fun Throwable.logError() {
        Timber.e(this)
    }
}
