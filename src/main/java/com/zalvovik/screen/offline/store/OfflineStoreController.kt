/*
 * Displays one offline store, identified by the storeId stored in the controller's argument
 * Bundle, as a Conductor controller that acts as the OfflineStoreView for an injected
 * OfflineStorePresenter. setupComponent builds a ControllerBinding from this controller and
 * storeId to inject the presenter, and onViewBound routes every click and the retry action to
 * presenter callbacks. The presenter then pushes state back through setLoading, setButtonsEnabled,
 * showStore, showStoreDetails and the empty and error toggles. Store data flows one way, from an
 * OfflineStoreUiModel into bound views, with photo URLs resolved only after the photo view has
 * been measured.
 */
package com.zalvovik.screen.offline.store

import android.os.Bundle
import android.support.constraint.Group
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.domain.model.SpecialWorkHoursItem
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.offline.store.command.OfflineStorePresenter
import com.zalvovik.screen.offline.store.controller.ControllerBinding
import com.zalvovik.screen.offline.store.view.OfflineStoreView
import com.zalvovik.screen.product.view.ProductPhotosView
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.SpecialWorkTimeView
import com.zalvovik.utils.presentation.view.whenMeasured

import javax.inject.Inject

class OfflineStoreController(bundle: Bundle) : BaseController2(bundle), OfflineStoreView {

    companion object {}

    init {
        // RETAIN_DETACH makes Conductor keep the view hierarchy while the controller is detached,
        // so bound views and any rows added to groupSpecialWorkingHours persist across detach and
        // reattach.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    /**
     * Null when the no-argument constructor was used, and it is handed to ControllerBinding
     * unchanged.
     */
    private val storeId: String? = args.getString("storeId")

    /**
     * The key must match the one read into storeId above.
     */
    constructor(storeId: String) : this(Bundle().apply {
        putString("storeId", storeId)
    })

    constructor() : this(Bundle())

    @Inject
    lateinit var presenter: OfflineStorePresenter

    @BindView(R.id.photosView)
    lateinit var photosView: ProductPhotosView

    @BindView(R.id.loadingView)
    lateinit var loadingView: View

    @BindView(R.id.tvShopName)
    lateinit var tvShopName: TextView

    @BindView(R.id.btnGoToWeeklyOffers)
    lateinit var btnGoToWeeklyOffers: View

    @BindView(R.id.tvShopAddress)
    lateinit var tvShopAddress: TextView

    @BindView(R.id.tvMonFriValue)
    lateinit var tvMonFriValue: TextView

    @BindView(R.id.tvSatValue)
    lateinit var tvSatValue: TextView

    @BindView(R.id.tvSunValue)
    lateinit var tvSunValue: TextView

    @BindView(R.id.networkErrorView)
    lateinit var networkErrorView: ErrorView

    @BindView(R.id.ivEmailIcon)
    lateinit var ivEmailIcon: ImageView

    @BindView(R.id.ivPhoneIcon)
    lateinit var ivPhoneIcon: ImageView

    @BindView(R.id.tvContactsHeader)
    lateinit var tvContactsHeader: TextView

    @BindView(R.id.tvLinkChangeMyStore)
    lateinit var tvLinkChangeMyStore: TextView

    @BindView(R.id.tvEmail)
    lateinit var tvEmail: TextView

    @BindView(R.id.tvPhone)
    lateinit var tvPhone: TextView

    @BindView(R.id.contentLayout)
    lateinit var contentLayout: View

    @BindView(R.id.tvMonFryTitle)
    lateinit var tvMonFryTitle: TextView

    @BindView(R.id.tvSatTitle)
    lateinit var tvSatTitle: TextView

    @BindView(R.id.tvSunTitle)
    lateinit var tvSunTitle: TextView

    @BindView(R.id.groupWorkingHours)
    lateinit var groupWorkingHours: Group

    @BindView(R.id.group3dTour)
    lateinit var group3dTour: Group

    @BindView(R.id.groupRoute)
    lateinit var groupRoute: Group

    @BindView(R.id.tv3dTourValue)
    lateinit var tv3dTourValue: TextView

    @BindView(R.id.tvRouteValue)
    lateinit var tvRouteValue: View

    @BindView(R.id.tvStoreHeader)
    lateinit var tvStoreHeader: View

    @BindView(R.id.tvVouchersValueTitle)
    lateinit var tvVouchersValueTitle: TextView

    @BindView(R.id.ivNavigationButton)
    lateinit var ivNavigationButton: ImageView

    @BindView(R.id.groupSpecialWorkingHours)
    lateinit var groupSpecialWorkingHours: LinearLayout

    override fun getPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun setupComponent() {
        // Injects presenter and its dependencies; storeId from the arguments becomes part of the
        // binding, so the presenter is scoped to this store.
        getActivityComponent().plus(ControllerBinding(this, storeId)).attach(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        tvLinkChangeMyStore.setOnClickListener {
            presenter.onStoreInfoClicked()
        }
        tv3dTourValue.setOnClickListener {
            presenter.onGoTo3dTourClicked()
        }
        tvRouteValue.setOnClickListener {
            presenter.onGoToRouteClicked()
        }
        // Handlers are attached by view id, not by name, e.g. btnGoToWeeklyOffers calls
        // onCallStoreClicked and tvVouchersValueTitle calls onEmailStoreClicked.
        btnGoToWeeklyOffers.setOnClickListener {
            presenter.onCallStoreClicked()
        }
        tvVouchersValueTitle.setOnClickListener {
            presenter.onEmailStoreClicked()
        }
        ivNavigationButton.setOnClickListener {
            presenter.onShareClicked()
        }
        networkErrorView.setRetryListener {
            presenter.onRetryClicked()
        }
        tvEmail.setOnClickListener {
            // tvEmail and tvPhone trigger onDetailsClicked and onDirectionsClicked respectively.
            presenter.onDetailsClicked()
        }
        tvPhone.setOnClickListener {
            presenter.onDirectionsClicked()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        loadingView.setVisible(isLoading)
    }

    override fun setButtonsEnabled(emailEnabled: Boolean, phoneEnabled: Boolean) {
        // The header shows if either contact is available, e.g. (false, true) shows the header and
        // phone row while hiding the email text and icon.
        tvContactsHeader.setVisible(emailEnabled || phoneEnabled)
        tvEmail.setVisible(emailEnabled)
        ivEmailIcon.setVisible(emailEnabled)
        tvPhone.setVisible(phoneEnabled)
        ivPhoneIcon.setVisible(phoneEnabled)
    }

    override fun showStore(model: OfflineStoreUiModel) {
        tvShopName.text = model.storeName
        tvShopAddress.text = model.storeAddress
        tvMonFriValue.text = model.workingHoursWeekdays
        tvSatValue.text = model.workingHoursSat
        tvSunValue.text = model.workingHoursSun
        // Each group shows or hides its labels and values together, based on the model's flags
        // rather than on whether the strings are empty.
        groupWorkingHours.setVisible(model.hasWorkingHours)
        group3dTour.setVisible(model.hasTour3dLink)
        groupRoute.setVisible(model.hasGeoCoordinate)
        tvStoreHeader.setVisible(model.hasLocation)
        // Only the first email and phone are shown, and an empty list sets null, leaving the
        // TextView blank.
        tvEmail.text = model.emails.firstOrNull()
        tvPhone.text = model.phones.firstOrNull()

        setPhotos(model.storePhotoTemplateUrl, model.images)

        addSpecialWorkingHours(model.specials)
    }

    private fun addSpecialWorkingHours(list: List<SpecialWorkHoursItem>) {
        if (list.isNotEmpty()) {
            // Without an attached context no rows are created and the container's visibility is
            // left as it was.
            val context = applicationContext ?: return
            list.forEach {
                val view = SpecialWorkTimeView(context)
                view.setUp(it)
                groupSpecialWorkingHours.addView(view)
            }
            // Reached only when at least one row was added.
            groupSpecialWorkingHours.setVisible()
        }
    }

    private fun setPhotos(
        photoUrlTemplate: String?,
        photos: List<String>
    ) {
        // Without photos, fall back to the template url; show nothing if there is none either
        val list: List<String> = when {
            // For example, no photos and a template "t" give ["t"], while no photos and a null
            // template return without touching photosView.
            photos.isEmpty() -> {
                photoUrlTemplate ?: return
                listOf(photoUrlTemplate)
            }
            else -> photos
        }

        // Waits until photosView has a size, because each URL is resolved against its measured
        // width and height.
        photosView.whenMeasured {
            // Each URL is wrapped as an ImageUrlTemplateItem with empty other fields purely to get
            // an origin URL sized to the view.
            photosView.setImages(list.map { url ->
                ImageUrlTemplateItem(
                    "", url, ""
                ).getOriginUrl(photosView.measuredWidth, photosView.measuredHeight)
            })
        }
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        // The flag is applied directly to contentLayout's visibility.
        contentLayout.setVisible(isVisible)
    }

    override fun setErrorVisible(isVisible: Boolean) {
        networkErrorView.setVisible(isVisible)
    }

    /**
     * Day titles come separately from the hour values set in showStore, so both calls are needed
     * for a complete hours table.
     */
    override fun showStoreDetails(monFriTitle: String, satTitle: String, sunTitle: String) {
        tvMonFryTitle.text = monFriTitle
        tvSatTitle.text = satTitle
        tvSunTitle.text = sunTitle
    }

    override fun getLayoutId(): Int =
        R.layout.controller_offline_store
}
