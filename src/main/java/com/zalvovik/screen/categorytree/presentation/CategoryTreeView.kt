/*
 * Operations the presenter calls on the category tree screen to show the title, the category list,
 * and loading, error and list visibility.
 */
package com.zalvovik.screen.categorytree.presentation

import com.zalvovik.data.cloud.api.model.CategoryNode
import com.zalvovik.screen.core.view.BaseView

interface CategoryTreeView : BaseView {
    fun setTitle(title: String)
    fun setCategories(categories: List<CategoryNode>)
    fun setLoading(loading: Boolean)
    fun setNetworkErrorVisible(visible: Boolean)
    fun setListVisible(visible: Boolean)
}
