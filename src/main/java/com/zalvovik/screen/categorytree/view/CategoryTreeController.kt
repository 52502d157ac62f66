/*
 * Hosts the category tree screen. It builds its arguments bundle, creates the presenter through an
 * injected factory, and implements CategoryTreeView by forwarding presenter calls to the toolbar,
 * the expandable list and the loading and error views. List clicks are turned back into presenter
 * events using the adapter's position lookups. Expanded group positions are saved into both view
 * state and instance state, and positions restored before the adapter has data wait in
 * pendingExpandedCategories until setCategories applies them.
 */
package com.zalvovik.screen.categorytree.view

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ExpandableListView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.CategoryNode
import com.zalvovik.screen.categorytree.presentation.CategoryTreePresenter
import com.zalvovik.screen.categorytree.presentation.CategoryTreePresenterFactory
import com.zalvovik.screen.categorytree.presentation.CategoryTreeView
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.widget.ErrorView
import javax.inject.Inject

class CategoryTreeController(args: Bundle): BaseController2(args), CategoryTreeView {

    private val parentCategoryTitle: String = args.getString(KEY_PARENT_CATEGORY_TITLE)
    private val parentCategoryId: String = args.getString(KEY_PARENT_CATEGORY_ID)

    private lateinit var presenter: CategoryTreePresenter
    /**
     * Group positions waiting for categories to arrive; null once they are applied or when nothing
     * was restored.
     */
    private var pendingExpandedCategories: IntArray? = null

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.elvList) lateinit var list: ExpandableListView
    @BindView(R.id.loadingView) lateinit var loadingView: View
    @BindView(R.id.networkErrorView) lateinit var networkErrorView: ErrorView

    private lateinit var adapter: CategoryTreeAdapter

    constructor(parentCategoryId: String, parentCategoryTitle: String) : this(
        Bundle().apply {
            putString(KEY_PARENT_CATEGORY_ID, parentCategoryId)
            putString(KEY_PARENT_CATEGORY_TITLE, parentCategoryTitle)
        }
    )

    @Inject lateinit var presenterFactory: CategoryTreePresenterFactory

    override fun getLayoutId() = R.layout.controller_category_tree

    /**
     * Unchecked cast that widens the presenter's type parameter to match the base controller's
     * signature.
     */
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun setupComponent() {
        // Injection must come first, because presenterFactory is lateinit and reading it before
        // inject throws UninitializedPropertyAccessException.
        getActivityComponent().inject(this)
        presenter = presenterFactory.create(this, parentCategoryTitle, parentCategoryId)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        toolbar.setNavigationOnClickListener { presenter.onBackClick() }
        adapter = CategoryTreeAdapter()
        // Returning false keeps the list's default expand and collapse on group clicks, so a
        // parent with children opens or closes while the presenter ignores the click.
        list.setOnGroupClickListener { _, _, groupPosition, _ ->
            if (groupPosition == 0) presenter.onAllItemsClick()
            else presenter.onParentCategoryClick(adapter.getCategory(groupPosition))
            false
        }
        list.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            presenter.onCategoryClick(adapter.getChildCategory(groupPosition, childPosition))
            false
        }
        list.setAdapter(adapter)
        networkErrorView.setRetryListener { presenter.onRetryClick() }
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        outState.putIntArray(KEY_EXPANDED_CATEGORIES, getExpandedCategories())
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        savedViewState.getIntArray(KEY_EXPANDED_CATEGORIES)?.let(::expandCategories)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray(KEY_EXPANDED_CATEGORIES, getExpandedCategories())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getIntArray(KEY_EXPANDED_CATEGORIES)?.let(::expandCategories)
    }

    private fun getExpandedCategories(): IntArray {
        // With no bound view there is no list to query, so nothing is recorded as expanded.
        if (!isViewBinded) return IntArray(0)
        val groups = (0 until adapter.getGroupCount()).filter { list.isGroupExpanded(it) }
        return groups.toIntArray()
    }

    // Groups are expanded once the adapter has data; until then they are kept as pending.
    private fun expandCategories(groups: IntArray) {
        // A count above 1 means at least one real category besides the show-all row; saved
        // positions beyond the current count are dropped, e.g. [2, 5] with three groups expands
        // only 2.
        if (isViewBinded && adapter.getGroupCount() > 1) {
            groups.filter { it < adapter.getGroupCount() }.forEach(list::expandGroup)
        } else {
            pendingExpandedCategories = groups
        }
    }

    override fun setTitle(title: String) {
        toolbar.title = title
    }

    override fun setCategories(categories: List<CategoryNode>) {
        // The adapter is filled first so expandCategories sees the new group count. With an empty
        // list the count stays 1, the groups are stored as pending again, and the next line
        // discards them.
        adapter.setCategories(categories)
        pendingExpandedCategories?.let(::expandCategories)
        pendingExpandedCategories = null
    }

    override fun setLoading(loading: Boolean) {
        loadingView.setVisible(loading)
    }

    override fun setNetworkErrorVisible(visible: Boolean) {
        networkErrorView.setVisible(visible)
    }

    override fun setListVisible(visible: Boolean) {
        list.setVisible(visible)
    }

    companion object {
        private const val KEY_EXPANDED_CATEGORIES = "CategoryTreeController.expandedCategories"
        private const val KEY_PARENT_CATEGORY_ID = "CategoryTreeController.ParentCategoryId"
        private const val KEY_PARENT_CATEGORY_TITLE = "CategoryTreeController.ParentCategoryTitle"
    }
}
