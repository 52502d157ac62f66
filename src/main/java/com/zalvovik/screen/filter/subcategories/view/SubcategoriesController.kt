/*
 * Shows the subcategories of one category inside a filter, lets the user pick them and hands each
 * action to the injected presenter. The args Bundle carries the filter key, category id and
 * category name, and the secondary constructor builds it. setupComponent injects the presenter
 * from those values, and onViewBound wires the toolbar, Apply button, retry and row clicks. Before
 * the presenter navigates back, applies or opens a subcategory, the adapter's current selection is
 * saved through saveSelection. The presenter then drives the screen through showLoading,
 * showCategories, showError, showSelectedIds and setTitle.
 */
package com.zalvovik.screen.filter.subcategories.view

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.filter.subcategories.SubcategoriesAdapter
import com.zalvovik.screen.filter.subcategories.di.SubcategoriesScreenArgs
import com.zalvovik.screen.filter.subcategories.presenter.SubcategoriesPresenter
import com.zalvovik.screen.filter.subcategories.presenter.SubcategoriesView
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.utils.storage.FilterKeyBundleMapper
import javax.inject.Inject

class SubcategoriesController(
    args: Bundle
) : BaseController2(args), SubcategoriesView {

    // Own getter name so it does not clash with the getPresenter() override
    @get:JvmName("getSubcategoriesPresenter")
    @Inject lateinit var presenter: SubcategoriesPresenter
    private val adapter = SubcategoriesAdapter()
    /**
     * Read from args at construction, so the Bundle must already hold the nested filter-key
     * bundle.
     */
    private val filterKey = FilterKeyBundleMapper.fromBundle(args.getBundle(KEY_FILTER_KEY))
    /**
     * getString returns a platform type, so assigning it to a non-null String fails at
     * construction if the key is absent.
     */
    private val categoryId: String = args.getString(KEY_CATEGORY_ID)
    private val categoryName: String = args.getString(KEY_CATEGORY_NAME)

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.rvSubcategories) lateinit var rvSubcategories: RecyclerView
    @BindView(R.id.btnApply) lateinit var btnApply: Button
    @BindView(R.id.loadingView) lateinit var loadingView: View
    @BindView(R.id.networkErrorView) lateinit var networkErrorView: ErrorView

    /**
     * Packs the values into the Bundle the primary constructor reads, so that constructor can
     * rebuild the screen from its args alone.
     */
    constructor(
        filterKey: FilterPayloadKey,
        categoryId: String,
        categoryName: String
    ) : this(
        BundleBuilder()
            .putBundle(KEY_FILTER_KEY, FilterKeyBundleMapper.toBundle(filterKey))
            .putString(KEY_CATEGORY_ID, categoryId)
            .putString(KEY_CATEGORY_NAME, categoryName)
            .build()
    )

    /**
     * Reading the lateinit presenter throws if setupComponent has not injected it yet.
     */
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId() = R.layout.controller_subcategories

    override fun setupComponent() {
        // Passes this view, the filter key and a Category rebuilt from the stored id and name into
        // a child component, which then fills the presenter field.
        getActivityComponent()
            .plus(
                SubcategoriesScreenArgs(
                    this,
                    filterKey,
                    Category(categoryId, categoryName))
            )
            .inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        rvSubcategories.adapter = adapter

        toolbar.setNavigationOnClickListener {
            // Saving before navigateBack keeps the user's ticks when leaving by the toolbar.
            presenter.saveSelection(
                adapter.getSelectedCategories(),
                adapter.getNotSelectedCategories()
            )
            presenter.navigateBack()
        }

        btnApply.setOnClickListener {
            presenter.saveSelection(
                adapter.getSelectedCategories(),
                adapter.getNotSelectedCategories()
            )
            presenter.applyFilter()
        }

        networkErrorView.setRetryListener { presenter.reloadCategories() }

        // A row click first saves the whole current selection and only then opens the clicked
        // item, so the choices survive moving deeper.
        adapter.onCategoryClickListener = {
            presenter.saveSelection(
                adapter.getSelectedCategories(),
                adapter.getNotSelectedCategories()
            )
            presenter.openSubcategory(it)
        }
    }

    /**
     * Each state method shows just one of loadingView, rvSubcategories and networkErrorView and
     * hides the other two.
     */
    override fun showLoading() {
        networkErrorView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        rvSubcategories.visibility = View.GONE
    }

    override fun showCategories(list: List<Category>) {
        // The adapter gets the data before the list is made visible.
        adapter.setCategories(list)
        networkErrorView.visibility = View.GONE
        loadingView.visibility = View.GONE
        rvSubcategories.visibility = View.VISIBLE
    }

    override fun showSelectedIds(selectedCategoryIds: List<String>) {
        // Only marks rows in the adapter and does not change which view is visible.
        adapter.setSelectedCategoryIds(selectedCategoryIds)
    }

    override fun showError() {
        networkErrorView.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        rvSubcategories.visibility = View.GONE
    }

    override fun setTitle(title: String) {
        toolbar.title = title
    }

    companion object {
        /**
         * Keys carry the class name as a prefix so they stay apart from other entries in the same
         * Bundle.
         */
        private const val KEY_FILTER_KEY = "SubcategoriesController.filterKey"
        private const val KEY_CATEGORY_ID = "SubcategoriesController.categoryId"
        private const val KEY_CATEGORY_NAME = "SubcategoriesController.categoryName"
    }
}
