/*
 * Holds what the subcategories screen needs to build its parts: the controller, the filter payload
 * key and the parent category whose children are listed.
 */
package com.zalvovik.screen.filter.subcategories.di

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.screen.filter.subcategories.presenter.SubcategoriesView
import com.zalvovik.screen.filter.subcategories.view.SubcategoriesController

class SubcategoriesScreenArgs(
        controller: SubcategoriesController,
        val key: FilterPayloadKey,
        val parentCategory: Category
) {
  private val controllerRef = controller

  /**
   * Hands the controller out only as SubcategoriesView, so users of these args see just the view
   * methods.
   */
  val controller: SubcategoriesView
    get() = controllerRef

  /** [key] under the name ProvideFilterModelFactory reads. */
  val filterPayloadKey: FilterPayloadKey
    get() = key
}
