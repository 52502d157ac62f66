/*
 * Hosts the currency picker screen and implements CurrenciesView so the presenter can drive it. It
 * inflates the list layout and gets its presenter from a Dagger subcomponent built with
 * CurrenciesModule. Rows are drawn by a delegate adapter whose click callback goes to the
 * presenter, which then calls returnCurrency. That method hands the choice to the target
 * controller and closes the screen. setupComponent must run before the presenter is used, since
 * currenciesPresenter is lateinit.
 */
package com.zalvovik.screen.currencies.view.controller

import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ProgressBar

import butterknife.BindView

import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.positioner.BasePagingPositioner
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.currencies.di.CurrenciesModule
import com.zalvovik.screen.currencies.presenter.CurrenciesPresenter
import com.zalvovik.screen.widget.ErrorView

import javax.inject.Inject

class CurrenciesController : BaseController2(), CurrenciesView {

    companion object

    @Inject lateinit var currenciesPresenter: CurrenciesPresenter

    @BindView(R.id.toolbar_currencies) lateinit var toolbar: Toolbar
    @BindView(R.id.progressBar) lateinit var loading: ProgressBar
    @BindView(R.id.rvCurrencies) lateinit var rvCountries: RecyclerView
    @BindView(R.id.networkErrorView) lateinit var networkErrorView: ErrorView

    /**
     * The lambda reads currenciesPresenter only when a row is clicked, so creating it during
     * construction, before injection, does not touch the lateinit field.
     */
    private val delegatesManager = DelegatesManager().addDelegate(1, CurrencyAdapterDelegate { currenciesPresenter.onCurrencyChosen(it) })
    private val adapter = DelegateListAdapter<Any>(delegatesManager)

    override fun getPresenter(): BasePresenter<*>
        = currenciesPresenter

    override fun getLayoutId(): Int
        = R.layout.controller_currencies_list

    override fun setupComponent() {
        // Passing this as the module argument makes the controller itself the CurrenciesView
        // handed to the presenter.
        getActivityComponent().plus(CurrenciesModule(this)).inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        setupToolbar()
        setupRecyclerView()

        networkErrorView.setRetryListener { currenciesPresenter.reloadCurrencies() }
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener { router.popController(this) }
        toolbar.menu.clear()
        toolbar.title = resources?.getString(R.string.select_currency)
    }

    private fun setupRecyclerView() {
        // Without an attached activity the list gets no layout manager, divider or adapter.
        val hostActivity = activity ?: return
        rvCountries.layoutManager = LinearLayoutManager(hostActivity)
        val dividerItemDecoration = DividerItemDecoration(hostActivity, LinearLayoutManager.VERTICAL)
        rvCountries.addItemDecoration(dividerItemDecoration)
        rvCountries.adapter = adapter
    }

    override fun showCurrencies(result: List<CurrencyUiModel>) {
        // Each call replaces the adapter's items with a new positioner over the full result.
        adapter.items = BasePagingPositioner(items = result)
    }

    override fun setListVisible(visible: Boolean) {
        rvCountries.setVisible(visible)
    }

    override fun returnCurrency(currencyItem: CurrencyItem) {
        (targetController as? CurrencyChooseListener)?.onCurrencyChosen(currencyItem)
        router.popCurrentController()
    }

    override fun setErrorVisible(visible: Boolean) {
        networkErrorView.setVisible(visible)
    }

    override fun setLoading(visible: Boolean) {
        loading.setVisible(visible)
    }
}
