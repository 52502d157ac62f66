package com.zalvovik.data.cloud.sources

import com.zalvovik.data.cloud.api.model.Category
import io.reactivex.Single
interface CategoryRemoteSource{

    /**
     * getCategory and getCategories both take a single id string.
     */
    fun getCategory(id: String): Single<Category>
    fun getCategories(id: String): Single<List<Category>>
}
