/*
 * Screen operations the presenter calls: title, category list, selected ids, loading and error
 * display.
 */
package com.zalvovik.screen.filter.subcategories.presenter

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.screen.core.view.BaseView

interface SubcategoriesView : BaseView {
  fun setTitle(title: String)
  fun showCategories(categories: List<Category>)
  fun showSelectedIds(ids: List<String>)
  fun showLoading()
  fun showError()
}
