/*
 * Presenter for a filter panel that keeps the current FilterPayload for one key and mirrors it
 * into an immutable FilterViewState, which render pushes field by field to the view. The panel's
 * own edits (prices, flags) update viewState and filter together, then hand the new filter to
 * filterPayloadRepo through updateFilter. Filters coming from elsewhere arrive through the
 * observePrice subscription made in onInit. That subscription rebuilds and renders the state. On
 * every resume the category preview and the colour list are reloaded on the io scheduler, and
 * their results come back on the main thread. Every exit action ends by clearing the back stack,
 * and apply also reports which fields are set to analytics.
 */
package com.zalvovik.screen.filter.filters.panel

import timber.log.Timber
import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.category.CategoryLoader
import com.zalvovik.domain.factory.store.GetAvailableColorsParams
import com.zalvovik.domain.factory.store.GetAvailableColorsUseCase
import com.zalvovik.domain.model.CategoryData
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Tag
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.domain.model.filterpayload.MerchantFilterPayloadKey
import com.zalvovik.domain.repository.PriceCalculator
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.elm.BaseState
import com.zalvovik.elm.FilterContract
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.filter.filters.view.FilterFlag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Currency

class FilterPresenter(
    view: FilterView,

    private val filterPayloadRepo: PriceCalculator,
    private val categoryId: String?,
    private val categoryName: String?,
    private val filterPayloadKey: FilterPayloadKey,

    private val getAvailableColorsUseCase: GetAvailableColorsUseCase,
    private val getSingleCategoryUseCase: CategoryLoader,

    private val resourceManager: ResourceManager,
    private val userPreferences: SessionStore,
    private val navigator: Navigator,
    private val analytics: AnalyticsTracker
) : BasePresenter<FilterView>(view), FilterContract<FilterPresenter.FilterViewState> {

    private var rendering = false

    /**
     * Must stay declared above viewState, because buildViewState reads filter while viewState is
     * being initialised; swapping them would read filter before it is assigned.
     */
    private var filter: FilterPayload = filterPayloadRepo.calculatePrice(filterPayloadKey).filter
    var viewState: FilterViewState = buildViewState(null)

    /**
     * Immutable snapshot; every change goes through copy. The defaults give the empty state that
     * buildViewState starts from when passed null.
     */
    data class FilterViewState(
        val selectedColors: List<Tag> = emptyList(),
        val colors: List<Tag> = emptyList(),
        val categoryId: String? = null,
        val categoryPreview: String = "",
        val categories: List<CategoryData> = emptyList(),
        val priceFrom: BigDecimal? = null,
        val priceTo: BigDecimal? = null,
        val freeShipping: Boolean = false,
        val bestSeller: Boolean = false,
        val merchantRatingFlag: Boolean = false,
        val productRatingFlag: Boolean = false,
        val goldFlag: Boolean = false,
        val silverFlag: Boolean = false,
        val newProductFlag: Boolean = false,
        val currencyItem: CurrencyItem = CurrencyItem()
    ) : BaseState() {

        // The derived values below are computed in the constructor, so each copy recomputes them
        // from its own fields.
        val hasCategoryPreview = categoryPreview.isNotBlank()

        // Invalid only when both bounds are present and from exceeds to: from 50 and to 20 gives
        // true, while from 50 with no upper bound gives false. BigDecimal comparison ignores
        // scale, so 5.0 and 5.00 count as equal and are not invalid.
        val isPriceRangeInvalid = priceFrom != null && priceTo != null && priceFrom > priceTo

        // Colours are offered only when the price range is valid and at least one colour is
        // available. For example, colours [red] with prices 50 to 20 gives false.
        val hasColorOptions = !(isPriceRangeInvalid || colors.isEmpty())

    }

    override fun isRendering() = rendering

    override fun onInit() {
        super.onInit()
        // The screen label is "global" when no category id was passed and "category" otherwise.
        analytics.trackSearchFilterOpened(if (categoryId == null) "global" else "category")

        // render never sets prices, so the price fields are written to the view only here, once
        // per init.
        renderPrices(viewState)

        (
            filterPayloadRepo.observePrice(filterPayloadKey)
                .skip(1)
                .subscribe { (filterPayloadEditor, _) ->
                    val newFilter = filterPayloadEditor.temporaryFilter
                    // skip(1) drops the first emission. After that, an emitted filter equal to the
                    // one already held is ignored, because updateFilter assigns filter before
                    // handing it to the repository.
                    if (newFilter != filter) {
                        filter = newFilter
                        // Passing the current state keeps its categoryPreview and categories while
                        // every filter-derived field is replaced.
                        render(buildViewState(viewState))
                    }
                }
        ).bind()
    }

    override fun onResume() {
        super.onResume()
        // Order matters: the preview is hidden synchronously before its async reload, and the
        // current state is rendered without waiting for either request.
        loadCategoryName()
        requestNewColors()
        render(viewState)
    }

    /**
     * Starts from the given state, or from defaults when it is null. It overwrites every field
     * that comes from filter, plus categoryId and currencyItem. categoryPreview and categories are
     * carried over unchanged.
     */
    private fun buildViewState(viewState: FilterViewState?): FilterViewState {
        val currentViewState = viewState ?: FilterViewState()

        return currentViewState.copy(
            selectedColors = filter.selectedColors,
            colors = filter.availableColors,
            categoryId = this.categoryId,
            priceFrom = filter.priceFrom,
            priceTo = filter.priceTo,
            freeShipping = filter.freeShipping,
            bestSeller = filter.bestseller,
            merchantRatingFlag = filter.merchantRatingFlag,
            productRatingFlag = filter.productRatingFlag,
            goldFlag = filter.gold,
            silverFlag = filter.silver,
            newProductFlag = filter.newProduct,
            currencyItem = userPreferences.currency
        )
    }

    /**
     * Shows the "all" text when the filter already contains this screen's category id, or when no
     * category has a non-blank title. Otherwise the titles are joined with ", ", so categories
     * Shoes and Bags give "Shoes, Bags". Blank titles still join once at least one title is
     * non-blank.
     */
    private fun buildCategoryPreview(filter: FilterPayload): String {
        if (filter.categoryIds.contains(categoryId)) {
            return resourceManager.getString(R.string.filter_category_all)
        }
        if (filter.categories.none { it.title.isNotBlank() }) {
            return resourceManager.getString(R.string.filter_category_all)
        }

        return filter.categories.joinToString(transform = CategoryNameSelector)
    }

    /**
     * Builds the colour row text in one of three ways: the empty text when there are no colour
     * options, the "any" text when none are selected, and otherwise the labels with the first
     * letter upper-cased. For example, labels red and navy blue give "Red, Navy blue".
     */
    private fun buildColorsSummary(viewState: FilterViewState): String {

        if (!viewState.hasColorOptions) {
            return resourceManager.getString(R.string.filter_color_empty)
        }

        val stringBuilder = StringBuilder()

        if (viewState.selectedColors.isEmpty()) {
            stringBuilder.append(resourceManager.getString(R.string.filter_color_any))
        } else {
            for (color in viewState.selectedColors) {
                // The separator depends on what has been written so far, not on the index. A null
                // label appends nothing, so labels null and red give "Red" with no leading comma.
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(", ")
                }
                stringBuilder.append(color.label?.let { it.replaceFirstChar(Char::uppercaseChar) }.orEmpty())
            }
        }

        return stringBuilder.toString()
    }

    // rendering stays true while the view is updated and is reported through isRendering()
    override fun render(state: FilterViewState) {
        // With no view attached nothing is updated, and rendering stays false.
        view()?.run {
            rendering = true

            setCategoryPreviewVisible(state.hasCategoryPreview)
            setCategoryPreview(state.categoryPreview)

            setColorText(buildColorsSummary(state))
            setColorsClickable(state.hasColorOptions)

            setFreeShippingFlag(state.freeShipping)
            setBestSellerFlag(state.bestSeller)
            setGoldFlag(state.goldFlag)
            setSilverFlag(state.silverFlag)
            setNewProductFlag(state.newProductFlag)
            setMerchantRatingFlag(state.merchantRatingFlag)
            setProductRatingFlag(state.productRatingFlag)

            // The symbol comes from preferences, not from state.currencyItem. Currency.getInstance
            // throws IllegalArgumentException when the key is not a known ISO 4217 code.
            val userCurrency = Currency.getInstance(userPreferences.currency.key)

            setCurrencySymbol(userCurrency.symbol)

            // Category selection is disabled only for a MerchantFilterPayloadKey.
            val isCategoryEnabled = when (filterPayloadKey) {
                is MerchantFilterPayloadKey -> false
                else -> true
            }

            setCategoryEnabled(isCategoryEnabled)

            rendering = false
        }
    }

    private fun loadCategoryName() {
        // Without a category id the method returns right after this call, so the preview stays
        // hidden.
        view()?.setCategoryPreviewVisible(false)

        val currentCategoryId = categoryId ?: return

        // A category whose count is zero or less is filtered out and emits nothing, which leaves
        // the preview hidden. The loaded Category only gates the update: the preview text is built
        // from filter.
        val disposable = getSingleCategoryUseCase
            .loadCategory(currentCategoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(CategoryHasItemsPredicate)
            .subscribe(
                Consumer<Category> {
                    viewState = viewState.copy(
                        selectedColors = filter.selectedColors,
                        colors = filter.availableColors,
                        categoryPreview = buildCategoryPreview(filter)
                    )
                    render(viewState)
                },
                Consumer<Throwable> { Timber.e(it) }
            )

        disposable.bind()
    }

    /**
     * The minimum is set whenever it is present. The maximum is set only when it is above zero, so
     * a stored upper bound of 0 leaves the max field untouched.
     */
    private fun renderPrices(viewState: FilterViewState) {
        viewState.priceFrom?.let { view()?.setMinPrice(it) }
        val priceTo = viewState.priceTo
        val value = if (priceTo != null && priceTo > BigDecimal.ZERO) priceTo else null
        value?.let { view()?.setMaxPrice(it) }
    }

    /**
     * Compares the state with the filter field by field. categoryId, categoryPreview and
     * currencyItem are not compared, and buildViewState never fills categories from the filter.
     */
    private fun hasFilterChanged(filter: FilterPayload): Boolean {
        return viewState.selectedColors != filter.selectedColors ||
                viewState.colors != filter.availableColors ||
                viewState.priceFrom != filter.priceFrom ||
                viewState.priceTo != filter.priceTo ||
                viewState.freeShipping != filter.freeShipping ||
                viewState.bestSeller != filter.bestseller ||
                viewState.merchantRatingFlag != filter.merchantRatingFlag ||
                viewState.productRatingFlag != filter.productRatingFlag ||
                viewState.goldFlag != filter.gold ||
                viewState.silverFlag != filter.silver ||
                viewState.newProductFlag != filter.newProduct ||
                viewState.categories != filter.categories
    }

    /**
     * Skips the request when nothing differs from the state, or when the price range is invalid,
     * so colours are never fetched for a range where from exceeds to.
     */
    fun requestNewColors() {
        Timber.d("requestNewColors")

        // Snapshot taken so that the request parameters and the selection used in the result stay
        // the same, even if filter is replaced while the request runs.
        val filterCopy = filter

        if (!hasFilterChanged(filterCopy)) {
            return
        }

        if (viewState.isPriceRangeInvalid) {
            return
        }

        val disposable = getAvailableColorsUseCase
            .getAvailableColors(GetAvailableColorsParams(this.categoryId, filterCopy))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<List<Tag>> { tags ->
                    val selectedColors = when {
                        filterCopy.selectedColors.isEmpty() && tags.isNotEmpty() -> emptyList<Tag>()
                        else -> filterCopy.selectedColors
                    }

                    // The state is updated here but not rendered.
                    viewState = viewState.copy(
                        selectedColors = selectedColors,
                        colors = tags
                    )

                    // Builds on the current filter rather than the snapshot, so edits made during
                    // the request are kept. Unlike updateFilter, this does not assign filter; the
                    // held filter changes only if observePrice later emits a different
                    // temporaryFilter.
                    filterPayloadRepo.calculatePriceWithDiscount(
                        filterPayloadKey,
                        filter.copy(
                            availableColors = tags,
                            selectedColors = selectedColors
                        )
                    )
                },
                Consumer<Throwable> { Timber.e(it) }
            )

        disposable.bind()
    }

    fun onClearClick() {
        // Asks for confirmation only when the filter reports itself as filtered; otherwise the
        // panel simply closes.
        if (filter.isFiltered) {
            view()?.showResetConfirmation()
        } else {
            navigator.clearBackStack()
        }
    }

    fun onBackClick() {
        filterPayloadRepo.calculateTotal(filterPayloadKey)
        navigator.clearBackStack()
    }

    fun onResetConfirmed() {
        filterPayloadRepo.calculateTax(filterPayloadKey)

        navigator.clearBackStack()
    }

    fun onCategoryClick() {
        view()?.hideKeyboard()

        // Without a category id the click does nothing. A missing name is passed as an empty
        // string.
        if (categoryId != null) {
            navigator.goToSubcategories(categoryId, categoryName.orEmpty())
        }
    }

    fun onColorClick() {
        view()?.hideKeyboard()

        navigator.goToColorFilter(filterPayloadKey, "", "")
    }

    /**
     * Blank input clears the lower bound and valid input such as "12.5" sets it. Unparseable input
     * such as "12,5" returns early, leaving state and filter unchanged.
     */
    fun onPriceFromChanged(priceFrom: String) {
        val newPriceFrom = try {
            if (priceFrom.isBlank()) {
                null
            } else {
                BigDecimal(priceFrom)
            }
        } catch (e: NumberFormatException) {
            return
        }

        // The view is not re-rendered here, so the text field keeps exactly what the user typed.
        this.viewState = viewState.copy(priceFrom = newPriceFrom)

        updateFilter(filter.copy(priceFrom = newPriceFrom))
    }

    /**
     * Assigning filter first is what makes the echo check in onInit ignore the matching emission.
     */
    private fun updateFilter(newFilter: FilterPayload) {
        this.filter = newFilter
        filterPayloadRepo.calculatePriceWithDiscount(filterPayloadKey, newFilter)
    }

    /**
     * Same parsing rules as onPriceFromChanged, applied to the upper bound.
     */
    fun onPriceToChanged(priceTo: String) {
        var newPriceTo: BigDecimal? = null

        try {
            if (!priceTo.isBlank()) {
                newPriceTo = BigDecimal(priceTo)
            }
        } catch (ignored: NumberFormatException) {
            return
        }

        this.viewState = viewState.copy(priceTo = newPriceTo)

        updateFilter(filter.copy(priceTo = newPriceTo))
    }

    fun onApplyClick() {
        // The search query is cleared before the filter is handed over. "searchQuery" is therefore
        // reported only if the filter returned by the repository carries a non-empty query.
        val filterCopy = filter.copy(searchQuery = "")

        val finalFilter = filterPayloadRepo
            .calculateTotalWithDiscount(filterPayloadKey, filterCopy)
            .filter

        val screen = if (categoryId == null) "global" else "category"

        // A reset filter is reported as "empty". Otherwise the set fields are listed in a fixed
        // order, so bestseller plus an upper price gives "isBestseller,priceTo". The gold, silver
        // and new-product flags are not listed.
        if (finalFilter.isReset) {
            analytics.trackFilterValues(screen, "empty")
        } else {
            val filteredFields = mutableListOf<String>()

            if (finalFilter.categories.isNotEmpty()) {
                filteredFields.add("categories")
            }
            if (finalFilter.bestseller) {
                filteredFields.add("isBestseller")
            }
            if (finalFilter.freeShipping) {
                filteredFields.add("isFreeShipping")
            }
            if (finalFilter.merchantRatingFlag) {
                filteredFields.add("merchantRatingFlag")
            }
            if (finalFilter.productRatingFlag) {
                filteredFields.add("productRatingFlag")
            }
            if (finalFilter.priceFrom != null) {
                filteredFields.add("priceFrom")
            }
            if (finalFilter.priceTo != null) {
                filteredFields.add("priceTo")
            }
            if (!finalFilter.searchQuery.isNullOrEmpty()) {
                filteredFields.add("searchQuery")
            }
            if (finalFilter.selectedColors.isNotEmpty()) {
                filteredFields.add("selectedColors")
            }

            analytics.trackFilterValues(screen, filteredFields.joinToString(","))
        }

        navigator.clearBackStack()
    }

    fun setFlag(type: FilterFlag, checked: Boolean) {
        Timber.d("onFlagChanged $checked")

        // This `when` is an expression, so a new `FilterFlag` will not compile until it has a
        // branch here.
        this.viewState = when (type) {
            FilterFlag.FREE_SHIPPING_FLAG -> viewState.copy(freeShipping = checked)
            FilterFlag.BEST_SELLER_FLAG -> viewState.copy(bestSeller = checked)
            FilterFlag.MERCHANT_RATING_FLAG -> viewState.copy(merchantRatingFlag = checked)
            FilterFlag.PRODUCT_RATING_FLAG -> viewState.copy(productRatingFlag = checked)
            FilterFlag.GOLD_FLAG -> viewState.copy(goldFlag = checked)
            FilterFlag.SILVER_FLAG -> viewState.copy(silverFlag = checked)
            FilterFlag.NEW_PRODUCT_FLAG -> viewState.copy(newProductFlag = checked)
        }

        // All seven flags are copied from the state, not just the one that changed. Toggling
        // GOLD_FLAG on, for example, keeps every other flag as the state holds it and sets gold to
        // true in the filter.
        val filterCopy = filter.copy(
            freeShipping = viewState.freeShipping,
            gold = viewState.goldFlag,
            silver = viewState.silverFlag,
            newProduct = viewState.newProductFlag,
            bestseller = viewState.bestSeller,
            merchantRatingFlag = viewState.merchantRatingFlag,
            productRatingFlag = viewState.productRatingFlag
        )
        updateFilter(filterCopy)
    }
}
