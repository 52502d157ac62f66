package com.zalvovik.data.cloud.sources

import com.zalvovik.data.cloud.api.model.Category
import io.reactivex.w

interface CategoryRemoteSource{

    /**
     * getCategory and getCategories both take a single id string.
     */
    fun getCategory(id: String): w<Category>
    fun getCategories(id: String): w<List<Category>>
}
