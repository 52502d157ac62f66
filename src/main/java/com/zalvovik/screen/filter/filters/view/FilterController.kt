/*
 * Conductor screen for editing a product filter: a price range, category and color previews, and
 * seven flag checkboxes. The args Bundle carries an optional category id and title plus the
 * serialized filter key, and setupComponent passes them to FilterModule to inject the presenter.
 * onViewBound sends each user action to the presenter. Checkbox toggles reach setFlag at once, and
 * flag toggles or price edits ask for new colors after one quiet second. The presenter writes its
 * state back through the FilterView setters, and validate keeps Apply disabled while the lower
 * price exceeds the upper one.
 */
package com.zalvovik.screen.filter.filters.view

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import butterknife.BindView
import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.filter.filters.injection.FilterModule
import com.zalvovik.screen.filter.filters.panel.FilterPresenter
import com.zalvovik.screen.filter.filters.panel.FilterView
import com.zalvovik.screen.filter.filters.view.widget.FilterCheckboxView
import com.zalvovik.screen.filter.filters.view.widget.FilterCheckboxWithRatingView
import com.zalvovik.screen.filter.filters.view.widget.FilterPriceView
import com.zalvovik.screen.filter.filters.view.widget.FilterValuePreviewView
import com.zalvovik.utils.reactive.bindTo
import com.zalvovik.utils.storage.FilterKeyBundleMapper
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.jakewharton.rxbinding2.widget.textChangeEvents
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FilterController(args: Bundle) : BaseController2(args), FilterView, PriceTextWatcher.PriceInputListener {
    /**
     * Both nullable args default to null, which matches putNullableString in the secondary
     * constructor possibly writing nothing for a null value.
     */
    private val categoryId: String? = args.getString(NN_CATEGORY_ID, null)
    private val categoryTitle: String? = args.getString(NN_CATEGORY_TITLE, null)
    /**
     * The nested Bundle under KEY_FILTER_KEY is expected to be one written by
     * FilterKeyBundleMapper.toBundle, as the secondary constructor does.
     */
    private val filterKey: FilterPayloadKey = FilterKeyBundleMapper.fromBundle(args.getBundle(KEY_FILTER_KEY))

    init {
        // RETAIN_DETACH tells Conductor to keep the inflated view while the controller is
        // detached, so the bound widgets and their subscriptions outlive a detach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH)
    }

    /**
     * Conductor rebuilds controllers through the Bundle constructor, so every input is packed into
     * args here and read back by the property initializers above using the companion keys.
     */
    constructor(key: FilterPayloadKey, categoryId: String?, categoryTitle: String?) : this(
        BundleBuilder()
            .putNullableString(NN_CATEGORY_ID, categoryId)
            .putBundle(KEY_FILTER_KEY, FilterKeyBundleMapper.toBundle(key))
            .putNullableString(NN_CATEGORY_TITLE, categoryTitle)
            .build()
    )

    protected override fun getLayoutId(): Int {
        return R.layout.controller_filter
    }

    @Inject
    lateinit var presenter: FilterPresenter

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    @BindView(R.id.toolbarFilter)
    lateinit var toolbar: Toolbar

    @BindView(R.id.btnApply)
    lateinit var btnApply: Button

    @BindView(R.id.priceView)
    lateinit var priceView: FilterPriceView
    @BindView(R.id.categoryPreview)
    lateinit var categoryPreview: FilterValuePreviewView
    @BindView(R.id.colorPreview)
    lateinit var colorPreview: FilterValuePreviewView

    @BindView(R.id.freeShippingView)
    lateinit var cvFreeShippingView: FilterCheckboxView
    @BindView(R.id.bestSellerView)
    lateinit var cvBestSellerView: FilterCheckboxView
    @BindView(R.id.goldView)
    lateinit var goldView: FilterCheckboxView
    @BindView(R.id.silverView)
    lateinit var silverView: FilterCheckboxView
    @BindView(R.id.newProductView)
    lateinit var newProductView: FilterCheckboxView
    @BindView(R.id.sellerRatingView)
    lateinit var cvSellerRatingView: FilterCheckboxWithRatingView
    @BindView(R.id.productRatingView)
    lateinit var cvProductRatingView: FilterCheckboxWithRatingView

    @Inject
    lateinit var navigator: Navigator

    protected override fun setupComponent() {
        // Injection fills the lateinit presenter and navigator. Touching presenter before this
        // runs throws UninitializedPropertyAccessException.
        getActivityComponent().plus(FilterModule(this, categoryId, categoryTitle, filterKey)).inject(this)
    }

    protected override fun onViewBound(view: View) {
        super.onViewBound(view)
        setupToolbar()
        categoryPreview.setOnClickListener { v -> presenter.onCategoryClick() }

        // Each checkbox change is paired with the flag it toggles
        val flags = listOf(
            cvBestSellerView.checkbox.checkedChanges().skipInitialValue().map(BEST_SELLER_FLAG_EXTENSION),
            cvSellerRatingView.checkbox.checkedChanges().skipInitialValue().map(MERCHANT_RATING_FLAG_MAPPER),
            cvFreeShippingView.checkbox.checkedChanges().skipInitialValue().map(FREE_SHIPPING_FLAG_MAPPER),
            goldView.checkbox.checkedChanges().skipInitialValue().map(GOLD_FLAG_MAPPER),
            silverView.checkbox.checkedChanges().skipInitialValue().map(SILVER_FLAG_MAPPER),
            newProductView.checkbox.checkedChanges().skipInitialValue().map(NEW_PRODUCT_FLAG_MAPPER),
            cvProductRatingView.checkbox.checkedChanges().skipInitialValue().map(PRODUCT_RATING_FLAG_MAPPER)
        )

        // doOnNext runs before debounce, so setFlag is called for every toggle with the flag
        // (pair.second) and the new state (pair.first). Only the color request is debounced. For
        // example, toggling gold and then silver within one second gives two setFlag calls but a
        // single requestNewColors, one second after the silver toggle. debounce emits on RxJava's
        // computation scheduler, which is why observeOn moves the request back to the main thread.
        Observable.merge(flags)
            .bindTo(presenter)
            .doOnNext ({ pair -> presenter.setFlag(pair.second, pair.first) })
            .doOnSubscribe ({ disposables.add(it) })
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({ presenter.requestNewColors() })
            .bind()

        // skipInitialValue drops the event RxBinding emits on subscribe, so binding the view does
        // not count as an edit. The lower and upper fields are debounced separately, so editing
        // both within a second can trigger two color requests.
        priceView.etPriceFrom
            .textChangeEvents()
            .skipInitialValue()
            .doOnSubscribe ({ disposables.add(it) })
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presenter.requestNewColors() }
            .bind()

        priceView.etPriceTo
            .textChangeEvents()
            .skipInitialValue()
            .doOnSubscribe ({ disposables.add(it) })
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presenter.requestNewColors() }
            .bind()

        // These watchers run beside the debounced streams: they hand the presenter the entered
        // price on each change, while the streams above only trigger the color refresh.
        priceView.etPriceTo.addTextChangedListener(
            PriceTextWatcher(priceView.etPriceTo, this) { price -> presenter.onPriceToChanged(price) })
        priceView.etPriceFrom.addTextChangedListener(
            PriceTextWatcher(priceView.etPriceFrom, this) { price -> presenter.onPriceFromChanged(price) })

        btnApply.setOnClickListener { v -> presenter.onApplyClick() }
    }

    /**
     * Both fields are parsed with toBigDecimalOrNull, so an empty or non-numeric field yields
     * null. In that case no comparison runs and Apply is enabled. The comparison uses compareTo,
     * so "10.0" and "10" count as equal. For example, from "100" and to "50" show the error and
     * disable Apply, while from "50" and to "100" hide it.
     */
    override fun validate() {
        val from = priceView.etPriceFrom.text.toString().toBigDecimalOrNull()
        val to = priceView.etPriceTo.text.toString().toBigDecimalOrNull()
        var hasError = false
        if ((from != null) && (to != null)) {
            hasError = from > to
            if (hasError) {
                // resources is null while the controller has no activity, in which case the error
                // text is set to null.
                priceView.tvError.text = resources?.getString(R.string.filter_error_price_from_more_than_to)
                priceView.tvError.visibility = View.VISIBLE
            } else {
                priceView.tvError.text = ""
                priceView.tvError.visibility = View.GONE
            }
        }
        btnApply.isEnabled = !hasError
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener { view -> presenter.onBackClick() }
        // Clearing first leaves exactly the items inflated from R.menu.filter, so the lookup below
        // finds a single filter_clear item.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.filter)
        toolbar.menu.findItem(R.id.filter_clear)
            .setOnMenuItemClickListener { item ->
                presenter.onClearClick()
                // Returning true marks the click as handled, so the menu item is not dispatched
                // any further.
                return@setOnMenuItemClickListener true
            }
    }

    override fun showResetConfirmation() {
        // getActivity() is null when the controller is not attached; then the builder stays null,
        // every call below is skipped and no dialog appears.
        val ctx = getActivity()
        val builder = ctx?.let { AlertDialog.Builder(it) }
        builder?.setMessage(getResources()?.getString(R.string.reset_filters_dialog))
        // Only the positive button calls onResetConfirmed before closing, while the negative
        // button just dismisses the dialog.
        builder?.setPositiveButton(
            R.string.yes
        ) { dialog, which -> presenter.onResetConfirmed(); dialog.dismiss() }
        builder?.setNegativeButton(
            R.string.no, DismissClickListener()
        )
        builder?.create()?.show()
    }

    override fun setCurrencySymbol(symbol: String) {
        priceView.tvPriceCurrency.text = symbol
    }

    override fun setCategoryPreview(selectedCategoryTitle: String) {
        categoryPreview.setValue(selectedCategoryTitle)
    }

    override fun setColorText(selectedColorName: String) {
        colorPreview.setValue(selectedColorName)
    }

    override fun setMinPrice(priceFrom: BigDecimal) {
        // BigDecimal.toString keeps the scale, so 12.50 shows as "12.50". Setting the text fires
        // the watchers and text streams bound in onViewBound, so the presenter is told about the
        // price and a color request follows after a second.
        priceView.etPriceFrom.setText(SpannableStringBuilder(priceFrom.toString()))
    }

    override fun setMaxPrice(priceTo: BigDecimal) {
        priceView.etPriceTo.setText((SpannableStringBuilder(priceTo.toString())))
    }

    override fun setSellerRatingVisible(visible: Boolean) {
        // This hides or shows the whole seller rating row, checkbox included.
        ViewUtils.setVisible(cvSellerRatingView, visible)
    }

    override fun setFreeShippingFlag(checked: Boolean) {
        cvFreeShippingView.setChecked(checked)
    }

    override fun setBestSellerFlag(checked: Boolean) {
        cvBestSellerView.setChecked(checked)
    }

    override fun setGoldFlag(checked: Boolean) {
        goldView.setChecked(checked)
    }

    override fun setSilverFlag(checked: Boolean) {
        silverView.setChecked(checked)
    }

    override fun setNewProductFlag(checked: Boolean) {
        newProductView.setChecked(checked)
    }

    override fun setMerchantRatingFlag(checked: Boolean) {
        cvSellerRatingView.setChecked(checked)
    }

    override fun setProductRatingFlag(checked: Boolean) {
        cvProductRatingView.setChecked(checked)
    }

    override fun setCategoryPreviewVisible(showCatSelection: Boolean) {
        ViewUtils.setVisible(categoryPreview, showCatSelection)
    }

    override fun setColorsClickable(clickable: Boolean) {
        if (clickable) {
            // A null listener removes click handling, so color selection cannot open while the
            // presenter keeps colors unclickable.
            colorPreview.setOnClickListener(View.OnClickListener { view -> presenter.onColorClick() })
        } else {
            colorPreview.setOnClickListener(null)
        }
    }

    override fun setCategoryEnabled(isEnabled: Boolean) {
        categoryPreview.isEnabled = isEnabled
    }

    override fun setMinPriceText(text: String) {
        // Like setMinPrice, this goes through the watchers on the lower price field.
        priceView.etPriceFrom.setText(text)
    }

    override fun setMinPriceVisible(isVisible: Boolean) {
        ViewUtils.setVisible(priceView.etPriceFrom, isVisible)
    }

    override fun setMaxPriceText(text: String) {
        priceView.etPriceTo.setText(text)
    }

    override fun setMaxPriceVisible(isVisible: Boolean) {
        ViewUtils.setVisible(priceView.etPriceTo, isVisible)
    }

    override fun setClearButtonVisible(isVisible: Boolean) {
        // The safe call skips silently when the menu has no filter_clear item.
        toolbar.menu.findItem(R.id.filter_clear)?.isVisible = isVisible
    }

    /** Emptying the fields goes through the watchers, so the presenter clears both bounds too. */
    override fun resetPrices() {
        // The lower field is emptied first, so its watcher reports before the upper one.
        priceView.etPriceFrom.setText("")
        priceView.etPriceTo.setText("")
    }

    /**
     * Each mapper pairs the checkbox state with one fixed FilterFlag, state first and flag second,
     * and the merged stream in onViewBound unpacks that order. A new checkbox needs its own
     * mapper, a companion instance and an entry in the flags list.
     */
    private class BestSellerFlagMapper : Function<Boolean, Pair<Boolean, FilterFlag>> {
        override fun apply(flagState: Boolean): Pair<Boolean, FilterFlag> {
            return Pair(flagState, FilterFlag.BEST_SELLER_FLAG)
        }
    }

    private class MerchantRatingFlagMapper : Function<Boolean, Pair<Boolean, FilterFlag>> {
        override fun apply(flagState: Boolean): Pair<Boolean, FilterFlag> {
            return Pair(flagState, FilterFlag.MERCHANT_RATING_FLAG)
        }
    }

    private class FreeShippingFlagMapper : Function<Boolean, Pair<Boolean, FilterFlag>> {
        override fun apply(flagState: Boolean): Pair<Boolean, FilterFlag> {
            return Pair(flagState, FilterFlag.FREE_SHIPPING_FLAG)
        }
    }

    private class GoldFlagMapper : Function<Boolean, Pair<Boolean, FilterFlag>> {
        override fun apply(flagState: Boolean): Pair<Boolean, FilterFlag> {
            return Pair(flagState, FilterFlag.GOLD_FLAG)
        }
    }

    private class SilverFlagMapper : Function<Boolean, Pair<Boolean, FilterFlag>> {
        override fun apply(flagState: Boolean): Pair<Boolean, FilterFlag> {
            return Pair(flagState, FilterFlag.SILVER_FLAG)
        }
    }

    private class NewProductFlagMapper : Function<Boolean, Pair<Boolean, FilterFlag>> {
        override fun apply(flagState: Boolean): Pair<Boolean, FilterFlag> {
            return Pair(flagState, FilterFlag.NEW_PRODUCT_FLAG)
        }
    }

    private class ProductRatingFlagMapper : Function<Boolean, Pair<Boolean, FilterFlag>> {
        override fun apply(flagState: Boolean): Pair<Boolean, FilterFlag> {
            return Pair(flagState, FilterFlag.PRODUCT_RATING_FLAG)
        }
    }

    /**
     * Used for the negative button of the reset dialog, this closes it without telling the
     * presenter.
     */
    private class DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * The three keys are shared by the secondary constructor and the property initializers, so
     * renaming one breaks reading Bundles that were already saved. The mappers hold no state, so
     * one instance of each serves every subscription.
     */
    companion object {
        private const val NN_CATEGORY_ID = "FilterController.categoryId"
        private const val KEY_FILTER_KEY = "FilterController.filterKey"
        private const val NN_CATEGORY_TITLE = "FilterController.categoryTitle"

        private val BEST_SELLER_FLAG_EXTENSION = BestSellerFlagMapper()
        private val MERCHANT_RATING_FLAG_MAPPER = MerchantRatingFlagMapper()
        private val FREE_SHIPPING_FLAG_MAPPER = FreeShippingFlagMapper()
        private val GOLD_FLAG_MAPPER = GoldFlagMapper()
        private val SILVER_FLAG_MAPPER = SilverFlagMapper()
        private val NEW_PRODUCT_FLAG_MAPPER = NewProductFlagMapper()
        private val PRODUCT_RATING_FLAG_MAPPER = ProductRatingFlagMapper()
    }
}
