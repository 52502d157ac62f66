/*
 * Screen contract the presenter drives, with one call each for the loading, content and error
 * states.
 */
package com.zalvovik.screen.catalog.presenter

import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.screen.core.view.BaseView

interface CatalogView : BaseView {
    fun showCategories(categories: List<Category>)
    fun showNetworkError()
    fun showLoading()
}
