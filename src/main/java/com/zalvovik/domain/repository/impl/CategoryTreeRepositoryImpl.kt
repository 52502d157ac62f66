/*
 * Serves the category tree from the config cache first. Only when reading the cache fails does it
 * load the tree remotely, store it and then emit it.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.data.cloud.sources.BannerRemoteSource
import com.zalvovik.data.cache.store.ConfigCache
import com.zalvovik.domain.model.category.CategoryTree
import io.reactivex.Single

internal class CategoryTreeRepositoryImpl(
        private val categoryTreeCloudDataStore: BannerRemoteSource,
        private val categoryTreeCacheDataStore: ConfigCache
) : com.zalvovik.domain.repository.PromotionRepository {

    override fun getPromotion(): Single<CategoryTree> =
        categoryTreeCacheDataStore.getConfig()
                .onErrorResumeNext(
                    categoryTreeCloudDataStore.getCategoryTree()
                    .flatMap {
                        // A failed save fails the whole Single, so callers get a remotely loaded
                        // tree only once it has been cached.
                        categoryTreeCacheDataStore.saveConfig(it)
                                .andThen(Single.just(it))
                    }
                )

}
