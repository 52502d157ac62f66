/*
 * Drives one level of the category filter. On resume it loads the children of parentCategory on
 * the io scheduler and adds the parent at the front as the "all" entry. It also pushes the
 * selected ids from the temporary filter held by filterPayloadRepo, and again on each update that
 * observePrice emits. saveSelection merges the screen's choices into that temporary filter.
 * applyFilter commits the current state and closes the screen.
 */
package com.zalvovik.screen.filter.subcategories.presenter

import timber.log.Timber
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.category.CategoryTreeLoader
import com.zalvovik.domain.model.CategoryData
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.domain.repository.PriceCalculator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.utils.ErrorUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubcategoriesPresenter(
        view: SubcategoriesView,
        private val filterPayloadRepo: PriceCalculator,
        private val filterPayloadKey: FilterPayloadKey,
        private val parentCategory: Category,
        private val getCategoriesWithChildrenUseCase: CategoryTreeLoader,
        private val navigator: Navigator,
        private val analytics: AnalyticsTracker
) : BasePresenter<SubcategoriesView>(view) {
  /**
   * Read once when the presenter is built; after that it is replaced only by emissions from
   * observePrice in onResume.
   */
  private var state = filterPayloadRepo.calculatePrice(filterPayloadKey).temporaryFilter

  override fun onResume() {
    super.onResume()
    analytics.trackCategoryView(parentCategory.id, parentCategory.title)
    loadCategories()

    // Shows the ids the presenter already holds, before the subscription below delivers anything.
    view()?.showSelectedIds(state.categoryIds)
    view()?.setTitle(parentCategory.title)

    // Each emission replaces state, so saveSelection and applyFilter work from the latest
    // temporary filter.
    filterPayloadRepo.observePrice(filterPayloadKey)
      .subscribe { (price, _) ->
        this.state = price.temporaryFilter
        view()?.showSelectedIds(this.state.categoryIds)
      }
      .bind()
  }


  private fun loadCategories() {
    getCategoriesWithChildrenUseCase
            .loadChildCategories(parentCategory.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view()?.showLoading() }
            .subscribe({
              view()?.showCategories(it.addAllOption())
            }) {
              Timber.e(it)
              ErrorUtils.logNetworkError(it)
              view()?.showError()
            }
            .bind()
  }

  // Prepends the parent category itself as the "all products" entry
  private fun List<Category>.addAllOption(): List<Category> {
    val categories = this.toMutableList()
    // An empty result stays empty, so no lone "all" row appears. [A, B] becomes [parent, A, B].
    if (categories.isNotEmpty()) {
      categories.add(0, Category(id = parentCategory.id, title = parentCategory.title))
    }
    return categories
  }

  /**
   * Repeats the same request, for retrying after showError.
   */
  fun reloadCategories() = loadCategories()

  fun openSubcategory(category: Category) {
    navigator.goToFilter(filterPayloadKey, category.id, category.title)
  }

  fun saveSelection(selectedCategories: List<Category>, notSelectedCategories: List<Category>) {
    val oldCategories = state.categories
    val newCategories = selectedCategories.map(CategoryData.Companion::from)
    // Categories from other screens in the old set are kept. If the old set holds X and Y, the
    // selected list holds Z and the unselected list holds X, the result is Y and Z.
    val allCategories = (oldCategories + newCategories).asSequence().filter { category ->
      notSelectedCategories.none { it.id == category.id }
    }.toSet()
    // state itself is not changed here; it changes only when observePrice emits.
    filterPayloadRepo.calculatePriceWithDiscount(filterPayloadKey, state.copy(categories = allCategories))
  }

  fun navigateBack() {
    navigator.clearBackStack()
  }

  fun applyFilter() {
    val payload = state
    // Uses only state, so changes made in the adapter count only after saveSelection has passed
    // them to the repo and observePrice has emitted them back.
    filterPayloadRepo.calculateTotalWithDiscount(filterPayloadKey, payload)
    navigator.closeScreen()
  }
}
