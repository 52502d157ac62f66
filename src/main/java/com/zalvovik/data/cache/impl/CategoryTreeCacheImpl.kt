/*
 * Holds one CategoryTree in memory. A single-thread scheduler orders every read and write of it.
 * getConfig fails with EmptyTreeException until a non-empty tree has been saved.
 */
package com.zalvovik.data.cache.impl

import com.zalvovik.data.cache.store.ConfigCache
import com.zalvovik.domain.model.category.CategoryTree
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class CategoryTreeCacheImpl : ConfigCache {
    // Single-thread scheduler serializes reads and writes of categoryTree
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    private var categoryTree: CategoryTree = CategoryTree(emptyList())

    override fun getConfig(): Single<CategoryTree> {
        return Single.fromCallable {
            // An empty tree gives null from takeUnless, and the elvis then throws. Saving an empty
            // tree later makes reads fail again.
            categoryTree.takeUnless { it.isEmpty } ?: throw EmptyTreeException()
        }.subscribeOn(scheduler)
    }

    override fun saveConfig(tree: CategoryTree): Completable {
        return Completable.fromRunnable {
            categoryTree = tree
        }.subscribeOn(scheduler)
    }

    /**
     * The class is private, so callers can only match this error as a plain Exception.
     */
    private class EmptyTreeException : Exception()
}
