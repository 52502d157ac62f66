/*
 * Declares one remote call that fetches the whole CategoryTree.
 */
package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.category.CategoryTree
import io.reactivex.Single
interface BannerRemoteSource  {

    fun getCategoryTree(): Single<CategoryTree>

}
