/*
 * Turns ProductScreenView calls into changes on the card's bound views, and turns taps, picks and
 * share callbacks into ProductMessages dispatched to the presenter, so the controller keeps little
 * state of its own. The opening parameters travel through the arguments Bundle via the companion's
 * writeParameters and readParameters. setupComponent needs them to build the
 * ProductPresenterModule and inject the presenter; since presenter is lateinit, that must happen
 * before any listener fires. onViewBound wires listeners and picker subscriptions for each new
 * view, and onDestroyView drops those subscriptions, the cached chart sizes and any open dialog.
 * Most setters only switch a view between VISIBLE and GONE through setVisible.
 */
package com.zalvovik.screen.product.view.controller

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import com.bluelinelabs.conductor.RouterTransaction
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.ColorItem
import com.zalvovik.domain.model.Labeled
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.badge.model.BadgeUiModel
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.feed.item.ProductAdapterDelegate
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.filter.getIntOrNull
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.positioner.ListPositioner
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BackHandler
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.product.clicks.ProductMessages
import com.zalvovik.screen.product.clicks.ProductPresenter2
import com.zalvovik.screen.product.clicks.PurchaseState
import com.zalvovik.screen.product.model.OpenProductParameters
import com.zalvovik.screen.product.model.ProductSummary
import com.zalvovik.screen.product.model.fillImpressionParams
import com.zalvovik.screen.product.model.parseImpressionSource
import com.zalvovik.screen.product.providers.ProductPresenterModule
import com.zalvovik.screen.product.view.ProductAvailableOfflineBlockView
import com.zalvovik.screen.product.view.ProductBuyerProtectionBlockView
import com.zalvovik.screen.product.view.ProductCardToolbar
import com.zalvovik.screen.product.view.ProductExpandableDescriptionBlockView
import com.zalvovik.screen.product.view.ProductFooterView
import com.zalvovik.screen.product.view.ProductHeaderBlockView
import com.zalvovik.screen.product.view.ProductHeaderView
import com.zalvovik.screen.product.view.ProductHighRatingBlockView
import com.zalvovik.screen.product.view.ProductMoreInfoBlockView
import com.zalvovik.screen.product.view.ProductPhotosView
import com.zalvovik.screen.product.view.ProductScreenView
import com.zalvovik.screen.product.view.ProductShippingInfoBlockView
import com.zalvovik.screen.product.view.delivery.DeliveryReturnPaymentBlockView
import com.zalvovik.screen.product.view.merchant.MerchantInfoBlockView
import com.zalvovik.screen.product.view.parallax.PullToZoomScrollViewEx
import com.zalvovik.screen.product.view.reviews.ReviewsPreviewBlock
import com.zalvovik.screen.product.view.trustdialog.ShoppingWithTrustWidget
import com.zalvovik.screen.reviews.Review
import com.zalvovik.screen.reviews.list.view.controller.ReviewsController
import com.zalvovik.screen.widget.DealOfTheHourView
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.colorpicker.ColorPickerView
import com.zalvovik.screen.widget.productcount.ProductCountWidget
import com.zalvovik.screen.widget.sizepicker.SizeItem
import com.zalvovik.screen.widget.sizepicker.SizePickerView
import com.zalvovik.screen.widget.sizepicker.sizechart.SizeChartWidget
import com.zalvovik.utils.BranchShareHelper
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * The product card: photos, price, colour and size pickers, delivery, merchant, reviews and the
 * similar and also-bought rows, with the footer that adds the product to the cart. It is opened
 * with the OpenProductParameters it keeps in its arguments; ProductPresenter2 renders it through
 * ProductViewChangeFilter, and its clicks go back to the presenter as ProductMessages.
 */
class ProductController(args: Bundle) : BaseController2(args), ProductScreenView, BackHandler {

    // read from the arguments, so the card the system restores through this constructor has them too
    private val openProductParameters: OpenProductParameters? = readParameters(args)

    /**
     * Packs the parameters into a Bundle and hands it to the primary constructor. The field then
     * holds what readParameters rebuilds from that Bundle, not the object passed in here.
     */
    constructor(parameters: OpenProductParameters) : this(writeParameters(parameters))

    /**
     * ButterKnife fills these lateinit fields when it binds the inflated layout; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.dealOfHourView) internal lateinit var dealOfHourView: DealOfTheHourView
    @BindView(R.id.colorPickerView) internal lateinit var colorPickerView: ColorPickerView
    @BindView(R.id.sizePickerView) internal lateinit var sizePickerView: SizePickerView
    @BindView(R.id.merchantInfo) internal lateinit var merchantInfoView: MerchantInfoBlockView
    @BindView(R.id.reviewsPreviewBlock) internal lateinit var reviewsPreviewBlock: ReviewsPreviewBlock
    @BindView(R.id.rvSimilarProducts) internal lateinit var rvSimilarProducts: RecyclerView
    @BindView(R.id.rvAlsoBoughtProducts) internal lateinit var rvAlsoBoughtProducts: RecyclerView
    @BindView(R.id.productContent) internal lateinit var productContent: View
    /**
     * Shown or hidden by showDiscretePackaging from its is18Plus flag.
     */
    @BindView(R.id.discrete_packaging_layout) internal lateinit var llDescretePackaging: View
    /**
     * The colour and size dividers are toggled together with their pickers, so a hidden picker
     * leaves no stray line.
     */
    @BindView(R.id.color_divider) internal lateinit var vColorDivider: View
    @BindView(R.id.size_divider) internal lateinit var vSizeDivider: View
    @BindView(R.id.content) internal lateinit var contentLayout: ViewGroup
    @BindView(R.id.networkErrorView) internal lateinit var errorView: ErrorView
    @BindView(R.id.loadingView) internal lateinit var loadingView: View
    @BindView(R.id.vShadowOverContent) internal lateinit var vShadowOverContent: View
    @BindView(R.id.productFooterView) internal lateinit var productFooterView: ProductFooterView
    /**
     * openSellerInfo and openSpecs scroll this view to bring a block into sight.
     */
    @BindView(R.id.contentScrollView) internal lateinit var contentScrollView: PullToZoomScrollViewEx
    @BindView(R.id.toolbar) internal lateinit var toolbar: ProductCardToolbar
    @BindView(R.id.layout) internal lateinit var layout: ViewGroup
    @BindView(R.id.toolbarShadow) internal lateinit var toolbarShadow: View
    @BindView(R.id.productSkeleton) internal lateinit var productSkeleton: View
    /**
     * Retries add-to-cart with the quantity kept in the presenter's state; see onViewBound.
     */
    @BindView(R.id.btnAddToCartErrorRetry) internal lateinit var btnAddToCartErrorRetry: TextView
    @BindView(R.id.addToCartErrorView) internal lateinit var addToCartErrorView: View
    @BindView(R.id.shoppingWithTrustWidget) internal lateinit var shoppingWithTrustWidget: ShoppingWithTrustWidget
    @BindView(R.id.sizeChartWidget) internal lateinit var sizeChartWidget: SizeChartWidget
    @BindView(R.id.pbBottomProgress) internal lateinit var pbBottomProgress: ProgressBar
    @BindView(R.id.header) internal lateinit var header: ProductHeaderBlockView
    @BindView(R.id.shippingInfo) internal lateinit var shippingInfo: ProductShippingInfoBlockView
    @BindView(R.id.availableOffline) internal lateinit var availableOffline: ProductAvailableOfflineBlockView
    @BindView(R.id.highRating) internal lateinit var highRating: ProductHighRatingBlockView
    @BindView(R.id.buyerProtection) internal lateinit var buyerProtection: ProductBuyerProtectionBlockView
    @BindView(R.id.description) internal lateinit var description: ProductExpandableDescriptionBlockView
    @BindView(R.id.tvSimilarProductsHeader) internal lateinit var tvSimilarProductsHeader: View
    @BindView(R.id.tvAlsoBoughtProductsHeader) internal lateinit var tvAlsoBoughtProductsHeader: View
    @BindView(R.id.productCountWidget) internal lateinit var productCountWidget: ProductCountWidget
    @BindView(R.id.offlineMoreInfo) internal lateinit var offlineMoreInfo: ProductMoreInfoBlockView

    @Inject internal lateinit var coreComponent: ResourceManager
    /**
     * Every listener in this controller sends its event here through dispatch. getState() is read
     * with ?., so code here treats a missing state as possible.
     */
    @Inject internal lateinit var presenter: ProductPresenter2
    /**
     * Supplies the environment's site URL when showShareDialog builds the share link.
     */
    @Inject internal lateinit var appPrefs: AppPreferences
    @Inject internal lateinit var coreHelper: Navigator

    /**
     * At most one picker dialog is tracked. showPicker dismisses the previous one before showing a
     * new one, and dismissDialog and onDestroyView dismiss it and drop the reference.
     */
    private var dialog: AlertDialog? = null
    /**
     * Holds the picker subscriptions made in onViewBound. onDestroyView calls clear rather than
     * dispose, because a disposed CompositeDisposable would immediately dispose anything added
     * when the next view is bound.
     */
    private val viewDisposables = CompositeDisposable()
    private var userCountryCode = ""
    /**
     * The last target and size list given to setChartSizes, kept to skip rebuilding the chart. It
     * is reset in onDestroyView so that a freshly bound chart widget gets its sizes again.
     */
    private var chartSizes: Pair<String, List<SizeItem>>? = null
    /**
     * The adapter belongs to the controller rather than the view, so it survives view recreation
     * and is attached to each new RecyclerView in onViewBound. The click's second argument is
     * ignored.
     */
    private val similarAdapter = DelegateListAdapter<Any>(DelegatesManager().addDelegate(ProductAdapterDelegate(
        onItemClick = { item, _ -> presenter.dispatch(ProductMessages.OnSimilarProductClick(item)) }
    )))
    /**
     * Same as the similar row, but the message carries null as its second value.
     */
    private val alsoBoughtAdapter = DelegateListAdapter<Any>(DelegatesManager().addDelegate(ProductAdapterDelegate(
        onItemClick = { item, _ -> presenter.dispatch(ProductMessages.OnAlsoBoughtProductClick(item, null)) }
    )))

    /**
     * The type argument cannot be checked at runtime, so the cast only verifies that presenter is
     * a BasePresenter; the warning is suppressed for that reason.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId() = R.layout.controller_product

    /**
     * Fails fast with IllegalStateException when readParameters returned null, i.e. when the
     * arguments lack "impression_source_type". Otherwise it builds the subcomponent with this view
     * and the parameters, then injects the fields.
     */
    override fun setupComponent() {
        val parameters = openProductParameters
            ?: throw IllegalStateException("ProductController needs its OpenProductParameters")
        getActivityComponent()
            .plus(ProductPresenterModule(this, parameters))
            .inject(this)
    }

    /**
     * Runs for every newly bound view, so each listener and subscription is attached afresh to the
     * new view objects.
     */
    override fun onViewBound(view: View) {
        super.onViewBound(view)
        toolbar.setNavigationOnClickListener { presenter.dispatch(ProductMessages.OnBackPressedMsg) }
        toolbar.setButtonShareClickListener { presenter.dispatch(ProductMessages.OnShareClickMsg) }
        toolbar.setWishlistClickListener { presenter.dispatch(ProductMessages.OnWishlistClickMsg) }
        toolbar.setOnGoToCartClick { presenter.dispatch(ProductMessages.OnRedirectToCartMsg) }
        errorView.setRetryListener { presenter.dispatch(ProductMessages.OnRetryClickMsg) }
        btnAddToCartErrorRetry.setOnClickListener {
            // A missing state yields null here, so the retry falls back to a quantity of 1.
            presenter.dispatch(ProductMessages.OnAddToCartClick(presenter.getState()?.quantity ?: 1))
        }
        // Also called from setHasInstantPayment after the footer swaps its layout.
        bindFooter()
        reviewsPreviewBlock.setShowMoreListener { openReviews() }
        description.setReportClickListener { presenter.dispatch(ProductMessages.OnReportClickMsg) }
        buyerProtection.setOnBuyerProtectionClick { presenter.dispatch(ProductMessages.OnBuyerProtectionClickMsg) }
        shippingInfo.setOnClickListener { presenter.dispatch(ProductMessages.OnShippingInfoClickMsg) }
        // the preview's text (cut at "… more") opens the whole description; the block around it expands in place
        description.findViewById<View>(R.id.tvProductDetailsPreview).setOnClickListener {
            presenter.dispatch(ProductMessages.OnDescriptionClickMsg)
        }
        sizeChartWidget.setUp(this)
        sizePickerView.tvSizeChart.setOnClickListener { presenter.dispatch(ProductMessages.OnSizeGuideClickMsg) }
        sizeChartWidget.setOnFlingDownListener { presenter.dispatch(ProductMessages.OnSizeGuideDismissedMsg) }
        sizeChartWidget.setOnSelectClickListener { presenter.dispatch(ProductMessages.OnPickedSizeOnDialog(it)) }
        // The widget's chosen value becomes the add-to-cart quantity, unlike the footer's buy
        // button, which always sends 1.
        productCountWidget.selectListener = { presenter.dispatch(ProductMessages.OnAddToCartClick(it)) }
        // Both picker streams are added to viewDisposables, so they stop when the view is
        // destroyed. Each emitted Optional is unwrapped with get() before dispatch.
        viewDisposables.add(sizePickerView.getSelectedItemObservable()
            .subscribe { presenter.dispatch(ProductMessages.OnSelectedSize(it.get())) })
        viewDisposables.add(colorPickerView.selectedItemObservable
            .subscribe { presenter.dispatch(ProductMessages.OnSelectedColor(it.get())) })
        // a tap on a photo (the pager's page takes the tap) opens the gallery at that photo
        view.findViewById<ProductPhotosView>(R.id.productPhotos)?.itemClickListener = {
            presenter.dispatch(ProductMessages.OnPhotoClick(it))
        }
        // Both rows scroll horizontally and are not reversed.
        rvSimilarProducts.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        rvSimilarProducts.adapter = similarAdapter
        rvAlsoBoughtProducts.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        rvAlsoBoughtProducts.adapter = alsoBoughtAdapter
    }

    /**
     * The presenter always hears about the back press. The return value, however, comes from the
     * base class, so whether the press is consumed is decided there, not by the presenter.
     */
    override fun handleBack(): Boolean {
        presenter.dispatch(ProductMessages.OnBackPressedMsg)
        return super.handleBack()
    }

    /**
     * The preview block's "show more" opens the full review list of the shown product.
     */
    private fun openReviews() {
        // Dispatched before the id is resolved, so the presenter sees the click even when no
        // screen gets pushed.
        presenter.dispatch(ProductMessages.OnReviewsClickMsg)
        // Prefers the loaded product's id and falls back to the id the card was opened with.
        // Example: with no state yet and productId "42" in the parameters, the reviews for "42"
        // open. With neither, it returns without navigating.
        val productId = presenter.getState()?.product?.id ?: openProductParameters?.productId ?: return
        router.pushController(RouterTransaction.with(ReviewsController(productId)))
    }

    /**
     * Cleans up the subscriptions, the chart cache and the dialog before super tears the view
     * down.
     */
    override fun onDestroyView(view: View) {
        viewDisposables.clear()
        chartSizes = null
        dialog?.dismiss()
        dialog = null
        super.onDestroyView(view)
    }

    override fun setSkeletonVisibility(show: Boolean) = setVisible(productSkeleton, show)

    override fun setProgressBarVisibility(isVisible: Boolean) = setVisible(loadingView, isVisible)

    override fun setContentVisibility(isVisible: Boolean) = setVisible(productContent, isVisible)

    override fun setContentLayoutVisibility(isVisible: Boolean) = setVisible(contentLayout, isVisible)

    /**
     * The error screen is configured for scan or network errors before its visibility changes, so
     * it never appears with the other variant's content.
     */
    override fun setErrorVisibility(isVisible: Boolean, isScanError: Boolean) {
        if (isScanError) errorView.configureScanErrorScreen() else errorView.configureNetworkErrorScreen()
        setVisible(errorView, isVisible)
    }

    override fun renderReviews(reviews: List<Review>, rating: Float, reviewsCount: Int) {
        reviewsPreviewBlock.setItems(reviews)
        reviewsPreviewBlock.updateRatingSummary(reviewsCount, rating)
        // Visibility follows the preview list, not the count. Five reviews counted with an empty
        // list still hides the block.
        setVisible(reviewsPreviewBlock, reviews.isNotEmpty())
    }

    override fun renderSimilarProducts(items: List<ProductItem>, hasRetry: Boolean, hasSpinner: Boolean) {
        // The whole list is replaced and fully rebound on each render, with no diffing.
        similarAdapter.items = ListPositioner(items)
        similarAdapter.notifyDataSetChanged()
    }

    override fun renderAlsoBoughtProducts(items: List<ProductItem>, hasRetry: Boolean, hasSpinner: Boolean) {
        alsoBoughtAdapter.items = ListPositioner(items)
        alsoBoughtAdapter.notifyDataSetChanged()
    }

    private fun bindFooter() {
        // The footer's buy button always adds a quantity of 1.
        productFooterView.setOnBuyButtonClickListener { presenter.dispatch(ProductMessages.OnAddToCartClick(1)) }
        productFooterView.setOnInstantPaymentClickListener { presenter.dispatch(ProductMessages.OnOrderClickMsg) }
        productFooterView.setOnGoToCartButtonClickListener { presenter.dispatch(ProductMessages.OnRedirectToCartMsg) }
    }

    override fun setHasInstantPayment(hasInstantPayment: Boolean) {
        // The layout is switched first; bindFooter then attaches listeners to the views that are
        // now current.
        productFooterView.setHasOneClickLayout(hasInstantPayment)
        // the swapped-in footer's views get their listeners and the cart badge again
        bindFooter()
        // Uses the state's cart size, or 0 when there is no state.
        productFooterView.setCartCountBadge(presenter.getState()?.cartSize ?: 0)
    }

    override fun setFooterVisibility(isVisible: Boolean) = setVisible(productFooterView, isVisible)

    /**
     * One price feeds both the footer and the header, and the country code is stored for later
     * use.
     */
    override fun setFooterPrice(price: LocalPriceItem?, userCountryCode: String) {
        this.userCountryCode = userCountryCode
        productFooterView.setPrice(price, userCountryCode)
        header.setPrice(price, userCountryCode)
    }

    override fun setFooterOldPrice(oldPrice: LocalPriceItem?, userCountryCode: String) {
        productFooterView.setOldPrice(oldPrice, userCountryCode)
        header.setPriceWithoutDiscount(oldPrice, userCountryCode)
    }

    override fun setFooterPointsPrice(priceInPoints: Int) {
        productFooterView.setPointPrice(priceInPoints)
        header.setPriceInPoints(priceInPoints)
    }

    override fun setFooterVatExcludedVisible(isVatExcludedVisible: Boolean) =
        productFooterView.setVatExcludedVisible(isVatExcludedVisible)

    /**
     * Keeps the footer badge and the toolbar cart count equal.
     */
    override fun setFooterCartCount(count: Int) {
        productFooterView.setCartCountBadge(count)
        toolbar.setCartItemCount(count)
    }

    /**
     * The footer and the quantity widget's button show the same purchase state.
     */
    override fun setAddToCartState(state: PurchaseState) {
        productFooterView.setAddToCartState(state)
        productCountWidget.setSelectButtonState(state)
    }

    override fun setAddToCartVisible(isVisible: Boolean) = productFooterView.setAddToCartVisible(isVisible)

    override fun setInstantPaymentLoading(isLoading: Boolean) = productFooterView.setInstantPaymentLoading(isLoading)

    override fun setProductInfo(productName: String, imageUrl: String) = toolbar.bindProduct(imageUrl, productName)

    override fun setProductIsInWishlist(isInWishlist: Boolean) {
        toolbar.inFavorites = isInWishlist
    }

    override fun setWishlistButtonLoading(isLoading: Boolean) = toolbar.setWishlistButtonLoading(isLoading)

    override fun setCartButtonVisibility(isVisible: Boolean) = toolbar.setCartIconVisibility(isVisible)

    override fun setColors(selectedColor: Labeled?, colors: List<*>) =
        colorPickerView.setItems(selectedColor as? ColorItem, colors.filterNotNull())

    override fun setColorPickerVisibility(isVisible: Boolean) {
        setVisible(colorPickerView, isVisible)
        setVisible(vColorDivider, isVisible)
    }

    override fun setSizes(sizes: List<SizeItem>, availableSizes: List<SizeItem>) =
        sizePickerView.setItems(sizes, availableSizes)

    override fun setChartSizes(target: String, sizes: List<SizeItem>) {
        // each render hands them; the chart's pages are rebuilt only when they change
        if (chartSizes == target to sizes) return
        chartSizes = target to sizes
        sizeChartWidget.setSizes(sizes, target)
    }

    override fun setSelectedSize(selectedSize: Optional<SizeItem>) {
        // The picker and the size chart get the same selection, so they agree.
        sizePickerView.setSelectedItem(selectedSize)
        sizeChartWidget.setSelectedSize(selectedSize)
    }

    override fun setSizePickerVisibility(isVisible: Boolean) {
        setVisible(sizePickerView, isVisible)
        setVisible(vSizeDivider, isVisible)
    }

    override fun showDiscretePackaging(is18Plus: Boolean) = setVisible(llDescretePackaging, is18Plus)

    override fun showDeliveryReturnPayment(
        model: DeliveryReturnPaymentBlockView.ShippingInfo?,
        userCountryCode: String,
        showPointsPrice: Boolean,
        isReservation: Boolean
    ) = Unit

    override fun setDealEndDate(date: DateTime?) {
        dealOfHourView.setDealEndDate(date)
        // Hidden for a null date. Otherwise it is shown only if dealEndInFuture(), which is asked
        // after the new date has been set.
        setVisible(dealOfHourView, date != null && dealOfHourView.dealEndInFuture())
    }

    override fun setMerchantInfoVisibility(isVisible: Boolean) = setVisible(merchantInfoView, isVisible)

    override fun showMerchantInfo(model: MerchantModel) = merchantInfoView.setModel(model)

    override fun showBadges(badges: List<BadgeUiModel>) = header.setBadges(badges)

    override fun showShippingBlock(
        hasFreeShipping: Boolean,
        shippingPrice: LocalPriceItem?,
        userCountryCode: String,
        minDays: Int,
        maxDays: Int
    ) {
        // With no shipping price the block is hidden and setShipping is not called, even when
        // hasFreeShipping is true.
        setVisible(shippingInfo, shippingPrice != null)
        shippingPrice?.let { shippingInfo.setShipping(hasFreeShipping, it, userCountryCode, minDays, maxDays) }
    }

    override fun showDescription(show: Boolean, description: String) {
        // The text is set even when the block stays hidden, so it is ready if a later render shows
        // it.
        this.description.setDescription(description)
        setVisible(this.description, show)
    }

    override fun showDiscount(discount: Int, isDiscountVisible: Boolean) = header.showDiscount(isDiscountVisible, discount)

    override fun setProductImages(images: List<String>) {
        // Looks the pager up on every call. It does nothing while no view is bound or when the
        // layout has no productPhotos.
        view?.findViewById<ProductPhotosView>(R.id.productPhotos)?.setImages(images)
    }

    override fun setProductHeader(model: ProductHeaderView.ProductHeaderModel) {
        header.setProductSummary(model.name, model.rating, model.ratesCount, model.soldCount)
        header.setQualityBadge(model.qualityType)
    }

    override fun renderBottomLoader(show: Boolean) = setVisible(pbBottomProgress, show)

    override fun setTrustDialogAddToCartEnabled(isEnabled: Boolean) = shoppingWithTrustWidget.setAddToCartEnabled(isEnabled)

    override fun setHighRatingBlockVisible(isVisible: Boolean) = setVisible(highRating, isVisible)

    override fun setAvailableOfflineBlockVisible(isVisible: Boolean) = setVisible(availableOffline, isVisible)

    override fun setAddToCartErrorVisible(visible: Boolean) = setVisible(addToCartErrorView, visible)

    override fun showPickColorDialog(availableColors: List<Labeled>) {
        // The index picked in the dialog is a position in titles, which are mapped in the same
        // order as availableColors. Example: titles [Red, Blue], tap the second, which gives 1, so
        // availableColors[1] is sent.
        showPicker(R.string.select_color, availableColors.map { it.title }) {
            presenter.dispatch(ProductMessages.OnPickedColorOnDialog(availableColors[it]))
        }
    }

    override fun showPickSizeDialog(availableSizes: List<SizeItem>) {
        // Works like the colour dialog, with titles taken from each SizeItem's value.
        showPicker(R.string.select_size, availableSizes.map { it.value }) {
            presenter.dispatch(ProductMessages.OnPickedSizeOnDialog(availableSizes[it]))
        }
    }

    /**
     * Does nothing without an activity. Tapping an item dismisses the dialog without firing the
     * cancel listener, so only back or an outside tap sends OnCloseDialogMsg.
     */
    private fun showPicker(titleRes: Int, titles: List<String>, onPicked: (Int) -> Unit) {
        val context = activity ?: return
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context)
            .setTitle(titleRes)
            .setItems(titles.toTypedArray()) { _, which -> onPicked(which) }
            .setOnCancelListener { presenter.dispatch(ProductMessages.OnCloseDialogMsg) }
            .show()
    }

    override fun dismissDialog() {
        // dismiss does not fire the cancel listener, so a presenter-driven close sends no
        // OnCloseDialogMsg.
        dialog?.dismiss()
        dialog = null
    }

    override fun setAddToCartSuccessSheetVisibility(isVisible: Boolean) {
        if (isVisible) productFooterView.showItemAddedLayout() else productFooterView.hideItemAddedLayout()
    }

    /**
     * Does nothing without an activity. The link uses the site URL from the app preferences and
     * the product summary, and the Branch callbacks are translated into presenter messages below.
     */
    override fun showShareDialog(payload: ProductSummary) {
        val activity = activity ?: return
        BranchShareHelper.createUniversalObject(payload).showShareSheet(activity,
            BranchShareHelper.createLinkProperties(appPrefs.fmEnvironment.getSiteUrl(), payload),
            BranchShareHelper.createShareSheetStyle(activity), object : Branch.BranchLinkShareListener {
                override fun onShareLinkDialogLaunched() = presenter.dispatch(ProductMessages.OnShareChannelsShownMsg)
                // Closing the share sheet sends no message.
                override fun onShareLinkDialogDismissed() = Unit
                override fun onChannelSelected(channelName: String?) =
                    presenter.dispatch(ProductMessages.OnPickedSharingChannel(channelName.orEmpty()))
                override fun onLinkShareResponse(sharedLink: String?, sharedChannel: String?, error: BranchError?) {
                    // A response that carries an error sends nothing, so OnSharedMsg means a link
                    // was created without error.
                    if (error == null) presenter.dispatch(ProductMessages.OnSharedMsg)
                }
            })
    }

    override fun setShoppingWithTrustDialogVisibility(isVisible: Boolean) =
        setVisible(shoppingWithTrustWidget, isVisible)

    override fun setProductMessage(message: String, useHtml: Boolean) = showMessage(message, false)

    override fun setSizeChartButtonVisibility(show: Boolean) = setVisible(sizePickerView.tvSizeChart, show)

    override fun setSizeChartDialogVisibility(show: Boolean) {
        setVisible(sizeChartWidget, show)
        // The shadow over the content shows and hides with the size chart.
        setVisible(vShadowOverContent, show)
    }

    override fun showSimilarProducts(isVisible: Boolean) {
        setVisible(tvSimilarProductsHeader, isVisible)
        setVisible(rvSimilarProducts, isVisible)
    }

    override fun showAlsoBought(isVisible: Boolean) {
        setVisible(tvAlsoBoughtProductsHeader, isVisible)
        setVisible(rvAlsoBoughtProducts, isVisible)
    }

    override fun showLoading() = setVisible(loadingView, true)

    override fun hideLoading() = setVisible(loadingView, false)

    override fun setSelectProductQuantityVisibility(isShown: Boolean) = setVisible(productCountWidget, isShown)

    override fun setupSelectProductQuantityWidget(productModel: ProductModel, currencyItem: CurrencyItem) =
        productCountWidget.setUp(productModel, currencyItem)

    override fun setInstantPaymentBtnText(isReservation: Boolean) {
        // Does nothing when the footer has no instant-payment button. The text is "reserve for
        // pickup" for reservations and "buy" otherwise.
        productFooterView.btnInstantPayment?.setText(resources!!.getString(if (isReservation) R.string.reserve_for_pickup else R.string.buy))
    }

    override fun showOfflineMoreInfoButton(show: Boolean) = setVisible(offlineMoreInfo, show)

    override fun showMessage(message: String, isError: Boolean) {
        // Shows a short toast, or nothing when no activity is attached.
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    override fun showError(message: String) = showMessage(message, true)

    override fun openSellerInfo() {
        // Scrolls so the merchant block's top edge, measured in its parent, reaches the top of the
        // scroll view.
        contentScrollView.smoothScrollTo(0, merchantInfoView.top)
    }

    override fun openGallery() {
        // Opens the gallery at index 0, the first photo.
        presenter.dispatch(ProductMessages.OnPhotoClick(0))
    }

    override fun openSpecs() {
        contentScrollView.smoothScrollTo(0, description.top)
    }

    private fun setVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden blocks take no space and the content below moves
        // up.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * writeParameters and readParameters must use the same keys. A key renamed in one must be
     * renamed in the other, or the value is silently lost on restore.
     */
    companion object {
        /** The parameters as the card's arguments, the impression source under ImpressionSourceKt's keys. */
        private fun writeParameters(parameters: OpenProductParameters): Bundle = with(parameters) {
            // The position is written with putIntOrMinusOne and read back with getIntOrNull, so
            // these two must stay in step. The preloaded product is stored only when it is not
            // null.
            impressionSource.fillImpressionParams(BundleBuilder()
                .put("product_id", productId)
                .putParcelableIfNotNull("product_preloaded", preloadedProduct)
                .put("product_source_category_title", sourceCategoryTitle)
                .put("product_impression_list", impressionList)
                .put("product_impression_list_id", impressionListId)
                .putIntOrMinusOne("product_position", productPosition)
                .put("product_listing_id", listingId)
                .put("product_bucket_id", bucketId)
                .putBoolean("product_in_store", isInStoreProduct)
                .putBoolean("product_for_points", isForPoints)
                .put("product_ean", productEan)
                .put("product_merchant_id", merchantId)).build()
        }

        /** Null for arguments that writeParameters did not make. */
        private fun readParameters(args: Bundle): OpenProductParameters? = args.takeIf { it.containsKey("impression_source_type") }?.run {
            // Keys missing from the Bundle read back as null strings, false booleans and empty
            // impression list strings. parseImpressionSource reads the impression source from this
            // same Bundle.
            OpenProductParameters(
                productId = getString("product_id"),
                preloadedProduct = getParcelable("product_preloaded"),
                impressionSource = parseImpressionSource(this),
                sourceCategoryTitle = getString("product_source_category_title"),
                impressionList = getString("product_impression_list", ""),
                impressionListId = getString("product_impression_list_id", ""),
                productPosition = getIntOrNull("product_position"),
                listingId = getString("product_listing_id"),
                bucketId = getString("product_bucket_id"),
                isInStoreProduct = getBoolean("product_in_store"),
                isForPoints = getBoolean("product_for_points"),
                productEan = getString("product_ean"),
                merchantId = getString("product_merchant_id")
            )
        }
    }
}
