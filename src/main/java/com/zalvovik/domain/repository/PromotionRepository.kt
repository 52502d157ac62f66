/*
 * Declares a one-shot read of the promotion as a CategoryTree.
 */
package com.zalvovik.domain.repository

import com.zalvovik.domain.model.category.CategoryTree
import io.reactivex.Single

interface PromotionRepository {
    fun getPromotion(): Single<CategoryTree>
}
