/*
 * Builds a parent's child categories from the node tree held by the promotion repository. The
 * children's ids plus the parent's id are read from the category repository, and each child is
 * copied with the categories of its own child nodes as items. Any failure there, including a child
 * absent from the map, switches to fetching the parent from the API, saving its items and emitting
 * them.
 */
package com.zalvovik.domain.category

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.data.cloud.api.model.CategoryNode
import com.zalvovik.domain.repository.CategoryRepository
import com.zalvovik.domain.repository.PromotionRepository
import io.reactivex.Single
import io.reactivex.functions.Function

class CategoryTreeLoader(
    private val categoryTreeRepository: PromotionRepository,
    private val categoryRepository: CategoryRepository
) {

    fun loadChildCategories(parentCategoryId: String): Single<List<Category>> {
        val childNode = categoryTreeRepository.getPromotion()
            .map(Function { it.findCategory(parentCategoryId) })

        return childNode.flatMap(Function { createChildCategories(it) })
    }

    private fun createChildCategories(parentNode: CategoryNode): Single<List<Category>> {
        // Example: parent p with children x and y queries x, y and p.
        val childCategoriesIdsWithParent = parentNode.children.map { it.id } + parentNode.id
        return categoryRepository.getCategoriesByIds(childCategoriesIdsWithParent)
            .map(Function { it.toCategoryMap() })
            .map(Function { buildChildCategories(parentNode, it) })
            .onErrorResumeNext(getCategoriesFromApi(parentNode.id))
    }

    private fun buildChildCategories(parentNode: CategoryNode,
                                     categories: Map<String, Category>): List<Category> {
        return parentNode.children.map { childNode ->
            buildCategory(childNode, categories)
        }
    }

    private fun buildCategory(childNode: CategoryNode, categories: Map<String, Category>): Category {
        val existingCategory = categories
            .getOrElse(childNode.id) { error("No child category in db") }

        // Only ids present in the fetched map survive mapNotNull; absent nested ids are dropped
        // without error.
        val nestedCategories = childNode.children
            .mapNotNull {
                categories[it.id]
            }

        return existingCategory.copy(items = nestedCategories)
    }

    private fun getCategoriesFromApi(parentCategoryId: String): Single<List<Category>> {
        return categoryRepository.observeCategory(parentCategoryId)
            .flatMap(
                Function { category ->
                    categoryRepository.saveCategories(category.items, category.id)
                        .andThen(
                            Single.just(category.items)
                        )
                }
            )
    }

    private fun List<Category>.toCategoryMap(): Map<String, Category> {
        // With duplicate ids, the later category wins, as toMap keeps the last pair.
        return this.map { it.id to it }.toMap()
    }
}
