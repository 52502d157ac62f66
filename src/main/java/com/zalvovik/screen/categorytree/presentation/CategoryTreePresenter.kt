/*
 * Drives the category tree screen for one parent category. onInit starts a load through
 * CategoryNodeProvider, and each outcome is written into the single CategoryTreeState held in
 * state. updateState stores that state and pushes it to the view through render. View clicks
 * become Navigator calls that open a listing for a category id and title, and onResume renders the
 * stored state again so a later view shows the latest result.
 */
package com.zalvovik.screen.categorytree.presentation

import timber.log.Timber
import com.zalvovik.data.cloud.api.model.CategoryNode
import com.zalvovik.domain.category.CategoryNodeProvider
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter

class CategoryTreePresenter(
    view: CategoryTreeView,
    private val parentCategoryTitle: String,
    private val parentCategoryId: String,
    private val getCategorySubtreeUseCase: CategoryNodeProvider,
    private val navigator: Navigator
) : BasePresenter<CategoryTreeView>(view) {

    /**
     * Starts with no list, no spinner and no error until onInit begins the first load.
     */
    private var state =  CategoryTreeState(
        isLoadingCategories = false,
        isAfterError = false,
        categories = null
    )

    override fun onInit() {
        super.onInit()
        loadCategories()
    }

    override fun onResume() {
        super.onResume()
        render(state)
    }

    fun onBackClick() {
        navigator.clearBackStack()
    }

    fun onRetryClick() {
        loadCategories()
    }

    fun onAllItemsClick() {
        navigator.goToListing(parentCategoryId, parentCategoryTitle)
    }

    fun onCategoryClick(category: CategoryNode) {
        openCategory(category)
    }

    fun onParentCategoryClick(category: CategoryNode) {
        // A parent with children opens nothing here, since the list expands or collapses it
        // instead; only a childless parent opens its listing.
        if (category.children.isEmpty()) {
            openCategory(category)
        }
    }

    private fun openCategory(node: CategoryNode) {
        navigator.goToListing(node.id, node.title)
    }

    private fun loadCategories() {
        // Clearing isAfterError hides the error view while a retry runs; categories keep their
        // previous value during the load.
        updateState(state.copy(
            isLoadingCategories = true,
            isAfterError = false
        ))
        val subscription = getCategorySubtreeUseCase.getCategoryNode(parentCategoryId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnError(Timber::e)
            .subscribe({ node ->
                updateState(state.copy(
                    isLoadingCategories = false,
                    isAfterError = false,
                    categories = node.children
                ))
            }, {
                // Categories are not cleared on failure, but isListVisible turns false, so the old
                // list is hidden behind the error view.
                updateState(state.copy(
                    isLoadingCategories = false,
                    isAfterError = true
                ))
            })
        subscription.bind()
    }

    private fun updateState(newState: CategoryTreeState) {
        state = newState
        render(state)
    }

    private fun render(state: CategoryTreeState) {
        view()?.apply {
            // Null categories are skipped, leaving the adapter with whatever list it last
            // received.
            state.categories?.let(::setCategories)
            setTitle(parentCategoryTitle)
            setListVisible(state.isListVisible)
            setNetworkErrorVisible(state.isAfterError)
            setLoading(state.isLoadingCategories)
        }
    }
}
