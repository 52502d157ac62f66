/*
 * Country picker screen: it shows a searchable list of countries, lets the user pick one and save
 * it, and then hands the choice back to the controller that opened it. The constructor bundle
 * supplies a preselected country id and a pick mode. setupComponent builds the presenter from that
 * id, and the presenter must exist before any view callback can reach it. Search text, retry taps,
 * row clicks and save taps all flow into the presenter. The presenter answers through the
 * CountriesView methods, and returnChosenCountry delivers the result and closes the screen.
 */
package com.zalvovik.screen.countries.view.controller

import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.screen.address.PhoneOrCountryMode
import com.zalvovik.screen.countries.CountrySelectionListener
import com.zalvovik.screen.countries.CountriesAdapter
import com.zalvovik.screen.countries.state.CountriesControllerFactory
import com.zalvovik.screen.countries.state.CountriesPresenter
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.button.LoadableButton
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CountriesController(args: Bundle) : BaseController2(args), CountriesAdapter.ItemClickListener, CountriesView {

  /**
   * Packs the possibly null country id and the mode's enum name into the bundle, under the same
   * keys the property initializers read back.
   */
  constructor(countryId: String?, pickCountryMode: PhoneOrCountryMode) : this(
      BundleBuilder()
          .putStringUnchecked(COUNTRY_ID, countryId)
          .putString(KEY_PICK_MODE, pickCountryMode.name)
          .build()
  )

  companion object {
    private const val COUNTRY_ID = "CountriesController.countryId"
    private const val KEY_PICK_MODE = "CountriesController.pickCountryMode"
  }

  @BindView(R.id.clSnackbarContainer)
  internal lateinit var clSnackbarContainer: CoordinatorLayout
  @BindView(R.id.rvCountries)
  internal lateinit var rvCountries: RecyclerView
  @BindView(R.id.toolbar_countries)
  internal lateinit var toolbar: Toolbar
  @BindView(R.id.progressBar)
  internal lateinit var loading: ProgressBar
  @BindView(R.id.networkErrorView)
  internal lateinit var networkErrorView: ErrorView
  @BindView(R.id.btnSave)
  internal lateinit var btnSave: LoadableButton
  @Inject
  internal lateinit var presenterFactory: CountriesControllerFactory

  private val countryId = args.getString(COUNTRY_ID)
  /**
   * Restores the enum from its stored name. A bundle without this key, or with a name that is not
   * a constant, makes valueOf throw while the controller is being constructed.
   */
  private val pickCountryMode = PhoneOrCountryMode.valueOf(args.getString(KEY_PICK_MODE))

  private lateinit var countriesAdapter: CountriesAdapter
  private lateinit var searchMenuItem: MenuItem
  private var searchView: SearchView? = null

  private lateinit var presenter: CountriesPresenter

  /**
   * Injection has to come first because presenterFactory is lateinit and is only assigned by
   * inject. Reading it earlier would throw UninitializedPropertyAccessException.
   */
  override fun setupComponent() {
    getActivityComponent().inject(this)
    presenter = presenterFactory.create(this, countryId)
  }

  override fun getPresenter(): BasePresenter<BaseView> {
    // Unchecked cast that lets the base controller drive the presenter's lifecycle through the
    // generic type.
    return presenter as BasePresenter<BaseView>
  }

  override fun onViewBound(view: View) {
    super.onViewBound(view)
    setupToolbar()
    setupRecyclerView()

    networkErrorView.setRetryListener {
      presenter.renderSearch()
    }

    btnSave.setOnClickListener {
      presenter.saveSelectedCountry()
    }
  }

  private fun setupToolbar() {
    toolbar.setNavigationOnClickListener { router.popController(this) }
    // Clearing first keeps a repeated view binding from inflating the search item twice.
    toolbar.menu.clear()
    toolbar.title = resources?.getString(R.string.select_country)
    toolbar.inflateMenu(R.menu.countries_menu)

    searchMenuItem = toolbar.menu.findItem(R.id.catalog_search)
    // If the action view is not a SearchView, search is left unwired and searchView stays null.
    if (searchMenuItem.actionView !is SearchView) {
      return
    }
    val searchView = searchMenuItem.actionView as SearchView
    this.searchView = searchView
    // skipInitialValue drops the current text emitted on subscribe, so no search fires at startup.
    // With debounce, typing "fra" quickly sends a single search for "fra" 500 ms after the last
    // keystroke. debounce emits on a background scheduler by default, so results are moved to the
    // main thread before reaching the presenter. Errors are logged through Timber.
    val disposable = RxSearchView.queryTextChangeEvents(searchView)
        .skipInitialValue()
        .map { it.queryText().toString() }
        .debounce(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ presenter.search(it) }, Timber::e)
    disposable.bind()
  }

  private fun setupRecyclerView() {
    // The adapter is only created while an activity is attached, and showCountries depends on it
    // having been created.
    activity?.let { activity ->
      countriesAdapter = CountriesAdapter(this)
      rvCountries.layoutManager = LinearLayoutManager(activity)
      val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
      rvCountries.addItemDecoration(divider)
      rvCountries.adapter = countriesAdapter
    }
  }

  override fun showCountries(countries: List<CountryItem>, searchQuery: String?) {
    countriesAdapter.setCountries(countries, searchQuery)
  }

  override fun onCountryClick(country: CountryItem) {
    presenter.selectCountry(country)
  }

  override fun setNetworkErrorVisible(visible: Boolean) {
    networkErrorView.setVisible(visible)
  }

  override fun setLoadingVisible(visible: Boolean) {
    loading.setVisible(visible)
  }

  /**
   * The list and the save button are shown and hidden together, so saving is not offered while the
   * loading or error state is shown.
   */
  override fun setContentVisible(visible: Boolean) {
    rvCountries.setVisible(visible)
    btnSave.setVisible(visible)
  }

  override fun setSaveLoading(isLoading: Boolean) {
    btnSave.isLoading = isLoading
  }

  override fun setSaveEnabled(enabled: Boolean) {
    btnSave.isEnabled = enabled
  }

  override fun showMessage(message: String) {
    Snackbar.make(clSnackbarContainer, message, Snackbar.LENGTH_SHORT).show()
  }

  override fun returnChosenCountry(country: CountryItem) {
    (targetController as CountrySelectionListener).onCountrySelected(country, pickCountryMode)
    router.popCurrentController()
  }

  override fun getLayoutId() = R.layout.controller_countries_list
}
