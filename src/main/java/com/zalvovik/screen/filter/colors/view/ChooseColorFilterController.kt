/*
 * Hosts the color filter screen. It reads its filter key from its arguments bundle, injects its
 * presenter through a subcomponent, and binds a list of colors whose selection lives in the
 * adapter. The presenter pushes items in through showItems. Both the toolbar navigation and the
 * apply button hand the adapter's current selection back to the presenter, which then closes the
 * screen.
 */
package com.zalvovik.screen.filter.colors.view

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button

import butterknife.BindView

import com.zalvovik.R
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.domain.model.Tag
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.filter.colors.injection.ColorFilterModule
import com.zalvovik.screen.filter.colors.presenter.ChooseColorFilterPresenter
import com.zalvovik.screen.filter.colors.presenter.ChooseColorFilterView
import com.zalvovik.screen.filter.colors.view.adapter.ColorFilterAdapter
import com.zalvovik.utils.storage.FilterKeyBundleMapper
import javax.inject.Inject

class ChooseColorFilterController : BaseController2, ChooseColorFilterView {
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.btn_apply)
    lateinit var btnApply: Button

    // internal keeps the property getter from clashing with getPresenter()
    @Inject
    internal lateinit var presenter: ChooseColorFilterPresenter
    private val adapter = ColorFilterAdapter()
    /**
     * Set only from the bundle, so a controller rebuilt from its arguments gets the same key as
     * one first built from a key.
     */
    private val filterKey: FilterPayloadKey

    constructor(bundle: Bundle) : super(bundle) {
        filterKey = FilterKeyBundleMapper.fromBundle(bundle)
    }

    /**
     * Turns the key into a bundle first, so both constructors read the key back the same way.
     */
    constructor(filterKey: FilterPayloadKey) : this(FilterKeyBundleMapper.toBundle(filterKey))

    /**
     * Must run before the presenter is used. The module binds this controller as the view and
     * passes the key on to the presenter.
     */
    override fun setupComponent() {
        getActivityComponent().plus(ColorFilterModule(this, filterKey)).inject(this)
    }

    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        setupViews(view)

        // Leaving through the toolbar still applies the current selection.
        toolbar.setNavigationOnClickListener {
            presenter.applySelection(adapter.selectedItems)
        }
    }

    private fun setupViews(view: View) {
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
        // Unlike the toolbar, this calls applySelectionAndClose; both paths close the screen.
        btnApply.setOnClickListener {
            presenter.applySelectionAndClose(adapter.selectedItems)
        }
    }

    override fun showItems(items: List<Tag>, selectedItems: List<Tag>) {
        adapter.updateItems(items, selectedItems)
    }

    override fun getLayoutId() = R.layout.controller_filter_choose_color
}
