/*
 * Loads the category tree from CloudApi on the io scheduler and wraps the response's data into a
 * CategoryTree for the BannerRemoteSource contract.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.sources.BannerRemoteSource
import com.zalvovik.domain.model.category.CategoryTree
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CategoryTreeRepository(private val apiService: CloudApi) : BannerRemoteSource {

    override fun getCategoryTree(): Single<CategoryTree> {
        return apiService.getCategoriesTree()
                .subscribeOn(Schedulers.io())
                .map { CategoryTree(it.data) }
    }
}
