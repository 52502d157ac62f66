/*
 * Finds the node for a given category id inside the tree returned by the promotion repository and
 * emits it as a Single.
 */
package com.zalvovik.domain.category

import com.zalvovik.data.cloud.api.model.CategoryNode
import com.zalvovik.domain.repository.PromotionRepository
import io.reactivex.Single
import io.reactivex.functions.Function

class CategoryNodeProvider(
    private val categoryTreeRepository: PromotionRepository
) {

    fun getCategoryNode(parentCategoryId: String): Single<CategoryNode> {
        return categoryTreeRepository.getPromotion()
            .map(Function { it.findCategory(parentCategoryId) })
    }
}
