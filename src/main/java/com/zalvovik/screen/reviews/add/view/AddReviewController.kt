/*
 * Android screen for writing a review: the constructor packs basket, entity, name and anonymity
 * arguments into a Bundle, setupComponent unpacks them to build an injected component, and
 * onViewBound forwards every user action to mPresenter. The presenter drives the screen back
 * through the ReviewView2 methods, setting field errors and values, rating, photos, visibility of
 * optional sections and a loading overlay. Photo picking runs through an external image picker
 * started with request code 1324, whose result returns in onActivityResult and goes to the
 * presenter for upload. Nothing in this class assigns mPresenter, so it has to be set before
 * getPresenter or any listener runs.
 */
package com.zalvovik.screen.reviews.add.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.constraint.Group
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.CheckBox
import android.widget.RatingBar
import android.widget.TextView
import butterknife.BindView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.esafirm.imagepicker.features.ImagePicker
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.reviews.add.AddReviewListener.AddReviewArgs
import com.zalvovik.screen.reviews.add.AddReviewPresenter
import com.zalvovik.screen.reviews.add.ReviewField
import com.zalvovik.screen.reviews.add.tags.ReviewTag
import com.zalvovik.screen.reviews.add.view.widget.PhotosListWidget
import com.zalvovik.utils.decoration.HorizontalSpacingItemDecoration
import com.zalvovik.utils.decoration.TopSpacingItemDecoration

class AddReviewController : BaseController2, ReviewView2 {
    /**
     * Reading this before it is set throws UninitializedPropertyAccessException, which also
     * applies to clicks forwarded from onViewBound.
     */
    lateinit var mPresenter: AddReviewPresenter

    @BindView(R.id.clSnackbarContainer)
    lateinit var clSnackbarContainer: CoordinatorLayout

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.etReview)
    lateinit var etReview: TextInputEditText

    @BindView(R.id.etFirstName)
    lateinit var etFirstName: TextInputEditText

    @BindView(R.id.etLastName)
    lateinit var etLastName: TextInputEditText

    @BindView(R.id.tilReview)
    lateinit var tilReview: TextInputLayout

    @BindView(R.id.tilFirstName)
    lateinit var tilFirstName: TextInputLayout

    @BindView(R.id.tilLastName)
    lateinit var tilLastName: TextInputLayout

    @BindView(R.id.photosListWidget)
    lateinit var photosListWidget: PhotosListWidget

    @BindView(R.id.ratingBar)
    lateinit var ratingBar: RatingBar

    @BindView(R.id.loadingView)
    lateinit var loadingView: View

    @BindView(R.id.vLoadingBg)
    lateinit var vLoadingBg: View

    @BindView(R.id.nsvContent)
    lateinit var nsvContent: NestedScrollView

    @BindView(R.id.btnSubmit)
    lateinit var btnSubmit: TextView


    @BindView(R.id.rvDislikeTags)
    lateinit var rvDislikeTags: RecyclerView

    @BindView(R.id.cbxAnonymous)
    lateinit var cbxAnonymous: CheckBox

    override fun getLayoutId(): Int = R.layout.controller_add_review

    /**
     * Keys the Bundle constructor writes and setupComponent reads; the two must use the same
     * constants or the arguments fall back to defaults.
     */
    companion object {
        private const val ARG_BASKET_ID = "AddReviewController.basketId"
        private const val ARG_ENTITY_ID = "AddReviewController.productId"
        private const val ARG_FIRSTNAME = "AddReviewController.firstName"
        private const val ARG_LASTNAME = "AddReviewController.lastName"
        private const val ARG_CAN_BE_ANONYMOUS = "AddReviewController.canBeAnonymous"

    }

    /**
     * Null names are stored as empty strings, so setupComponent never reads a null name; for
     * example, a null lastName becomes "".
     */
    constructor(
        basketId: String, entityId: String,
        canBeAnonymous : Boolean,
        firstName : String?, lastName : String?
    )  : this(
        BundleBuilder()
            .putString(ARG_BASKET_ID, basketId)
            .putString(ARG_ENTITY_ID, entityId)
            .putString(ARG_FIRSTNAME, firstName ?: "")
            .putString(ARG_LASTNAME, lastName ?: "")
            .putBoolean(ARG_CAN_BE_ANONYMOUS, canBeAnonymous)
            .build()
    )

    constructor(args: Bundle) : super(args)

    /**
     * Hands the presenter to the base class in its generic form.
     */
    override fun getPresenter(): BasePresenter<BaseView> = mPresenter as BasePresenter<BaseView>

    /**
     * Missing keys fall back to "" for strings and false for canBeAnonymous.
     */
    override fun setupComponent() {
        val basketId = args.getString(ARG_BASKET_ID, "")
        val entityId = args.getString(ARG_ENTITY_ID, "")
        val canBeAnonymous = args.getBoolean(ARG_CAN_BE_ANONYMOUS, false)
        val firstName = args.getString(ARG_FIRSTNAME, "")
        val lastName = args.getString(ARG_LASTNAME, "")
        getActivityComponent().plus(AddReviewArgs(this, basketId, entityId,
            canBeAnonymous, firstName, lastName)).attachController(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        toolbar.setNavigationOnClickListener { mPresenter.onCloseClicked() }
        // Submit sends the raw text of all three fields as they stand at click time, even if the
        // name fields are hidden.
        btnSubmit.setOnClickListener { mPresenter.submitReview(
                etReview.text.toString(),
                etFirstName.text.toString(),
                etLastName.text.toString()) }
        photosListWidget.setOnAddPhotoClickListener {
            // This code must equal the one checked in onActivityResult, or picked images are
            // ignored; the picker allows a single image with a camera option.
            val requestCode = 1324
            registerForActivityResult(requestCode)
            ImagePicker.create(activity).showCamera(true).single().start(requestCode)
        }
        photosListWidget.setOnImageRemoveListener {
            mPresenter.removePhoto(it)
        }
        // The fromUser check drops callbacks caused by setRating below, so presenter updates do
        // not echo back as user changes.
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) mPresenter.setRating(rating)
        }
        rvDislikeTags.layoutManager = ChipsLayoutManager.newBuilder(view.context).build()
        val resources = view.context.resources
        // 8 dp converted to pixels and truncated: density 2.0 gives 16 px, density 1.5 gives 12
        // px.
        val verticalSpacing = (8f * resources.displayMetrics.density).toInt()
        rvDislikeTags.addItemDecoration(TopSpacingItemDecoration(verticalSpacing))
        val horizontalSpacing = (8f * resources.displayMetrics.density).toInt()
        rvDislikeTags.addItemDecoration(HorizontalSpacingItemDecoration(horizontalSpacing))
        val adapter = TextPickerAdapter()
        // The adapter reports the full set of selected tags on each change, and the presenter
        // receives it whole.
        adapter.listener = (object : TextPickerAdapter.OnSelectionChangedListener {
            override fun onSelectionChanged(tags: Set<ReviewTag>) {
                mPresenter.setTags(tags)
            }
        })
        rvDislikeTags.setAdapter(adapter)

        // Both checking and unchecking are forwarded, so the presenter always holds the latest
        // choice.
        cbxAnonymous.setOnCheckedChangeListener { _, isAnonymous ->
            mPresenter.setAnonymous(isAnonymous)
        }
    }

    /**
     * A null message clears the error shown on that layout.
     */
    override fun showFieldError(field: ReviewField, message: String?) {
        val layout = when (field) {
            ReviewField.FIRST_NAME -> tilFirstName
            ReviewField.LAST_NAME -> tilLastName
            ReviewField.REVIEW_TEXT -> tilReview
        }
        layout.error = message
    }

    /**
     * Used by the presenter to prefill a field, for example names passed in through the arguments.
     */
    override fun setFieldValue(field: ReviewField, value: String) {
        val editText = when (field) {
            ReviewField.FIRST_NAME -> etFirstName
            ReviewField.LAST_NAME -> etLastName
            ReviewField.REVIEW_TEXT -> etReview
        }
        editText.setText(value)
    }

    /**
     * Shows the presenter's whole-number rating; the resulting bar callback carries fromUser false
     * and is ignored.
     */
    override fun setRating(rating: Int) {
        ratingBar.rating = rating.toFloat()
    }

    override fun showPhotos(photos: List<String>) {
        photosListWidget.setPhotos(photos)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled pick, another request code or a null intent is dropped without informing the
        // presenter.
        if (requestCode == 1324 && resultCode == Activity.RESULT_OK && intent != null) {
            val images = ImagePicker.getImages(intent)
            mPresenter.uploadImages(images)
        }
    }

    /**
     * Spinner and dimming background are shown together, and hideLoading hides both, so the two
     * stay in step.
     */
    override fun showLoading() {
        loadingView.visibility = View.VISIBLE
        vLoadingBg.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingView.visibility = View.GONE
        vLoadingBg.visibility = View.GONE
    }

    /**
     * A short Snackbar anchored in the coordinator container.
     */
    override fun showMessage(message: String) {
        Snackbar.make(clSnackbarContainer, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The Group toggles every view it references, so the tag section label and list hide or show
     * as one.
     */
    @BindView(R.id.groupDislikeTags)
    lateinit var groupDislikeTags: Group

    override fun setDislikeTagsVisible(visible: Boolean) {
        ViewUtils.setVisible(groupDislikeTags, visible)
    }

    override fun setAddPhotoButtonVisible(visible: Boolean) {
        photosListWidget.setAddPhotoButtonVisible(visible)
    }

    override fun setAnonymousVisible(visible: Boolean) {
        ViewUtils.setVisible(cbxAnonymous,  visible)
    }

    /**
     * The Group lets both name inputs and their layouts be switched together.
     */
    @BindView(R.id.groupNameFields)
    lateinit var groupNameFields: Group

    override fun setNameFieldsVisible(visible: Boolean) {
        ViewUtils.setVisible(groupNameFields, visible)
    }
}
