package com.zalvovik.data.cloud.sources

import com.zalvovik.data.cloud.api.model.Category
import io.reactivex.Single
interface CategoryRemoteSource{

    /**
     * getCategory takes the category's own id, getCategories the id of the parent.
     */
    fun getCategory(id: String): Single<Category>
    fun getCategories(parentId: String): Single<List<Category>>
}
