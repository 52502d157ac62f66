/*
 * Fetches categories from CloudApi and chooses the endpoint by whether a parent id is given.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.data.cloud.sources.CategoryRemoteSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CategoryRepository(
    private val apiService: CloudApi
) : CategoryRemoteSource {

    override fun getCategories(parentId: String): Single<List<Category>> {
        // A blank id, such as "" or "  ", loads the top-level list through getCategoriesV2; any
        // other id loads that category and returns its child items.
        return if (parentId.isBlank()) {
            apiService.getCategoriesV2()
                .map { it.data }
                .subscribeOn(Schedulers.io())
        } else {
            apiService.getCategory(parentId)
                .map { it.data.items }
                .subscribeOn(Schedulers.io())
        }
    }

    override fun getCategory(categoryId: String): Single<Category> {
        return apiService.getCategory(categoryId)
            .map { it.data }
    }
}
