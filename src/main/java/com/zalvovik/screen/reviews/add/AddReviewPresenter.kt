/*
 * Drives the add-review screen through one AddReviewState that every handler replaces with a
 * modified copy. onInit pushes the starting rating, anonymity option and names to the view. The
 * handlers then track rating, tags, anonymity and photos, and submitReview validates the input and
 * submits it. Whether the name fields are shown and required is decided in one place,
 * shouldRequireName. Uploads and submission run on the io scheduler and report back on the main
 * thread, with their subscriptions handed to the base presenter.
 */
package com.zalvovik.screen.reviews.add

import com.esafirm.imagepicker.model.Image
import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.reviews.add.factory.CommentSubmitter
import com.zalvovik.screen.reviews.add.factory.ImageUploader
import com.zalvovik.screen.reviews.add.tags.ReviewTag
import com.zalvovik.screen.reviews.add.view.ReviewView2
import com.zalvovik.utils.reactive.retryCompletableWithBackoff
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import kotlin.math.roundToInt

class AddReviewPresenter(
    view: ReviewView2,
    private val addReviewUseCase: CommentSubmitter,
    private val addPhotoUseCase: ImageUploader,
    private val navigator: Navigator,
    private val basketId: String,
    private val productId: String,
    private val anonymous: Boolean,
    private val firstName: String,
    private val lastName: String,
    private val resourceManager: ResourceManager,
    private val userPrefs: SessionStore,
    private val loyaltyRepository: CatalogRepository,
    private val analytics: AnalyticsTracker
) : BasePresenter<ReviewView2>(view) {

    companion object

    /**
     * Starts at five stars with no text, photos or tags; the anonymity flag and names come from
     * the constructor arguments.
     */
    private var state = AddReviewState(rating = 5,
        reviewText = "", photos = emptySet(),
        userWantsToRemainAnonymous = anonymous,
        selectedTags = emptySet(), firstName = firstName,
        lastName = lastName)

    /**
     * Ends by calling setRating with the stored rating, so for the default of 5 the state keeps 5
     * and the dislike tags are hidden because 5 > 2.
     */
    override fun onInit() {
        super.onInit()
        view()?.setRating(state.rating)
        view()?.setAnonymousVisible(anonymous)
        view()?.setNameFieldsVisible(shouldRequireName())
        view()?.setFieldValue(ReviewField.FIRST_NAME, state.firstName)
        view()?.setFieldValue(ReviewField.LAST_NAME, state.lastName)
        analytics.trackOrderReviewImpression()
        // Setting default rating
        setRating(state.rating.toFloat())
    }

    fun onCloseClicked() = navigator.clearBackStack()

    /**
     * A signed-in user never needs a name. Otherwise a name is required unless the anonymity flag
     * is exactly true.
     */
    private fun shouldRequireName() : Boolean {
        if(userPrefs.user != null) return false
        return state.userWantsToRemainAnonymous != true
    }

    /**
     * Checks every field rather than stopping at the first failure, so each field either shows its
     * error or has it cleared with null. The first and last names are checked only when
     * shouldRequireName holds.
     */
    private fun validateInput(): Boolean {
        val requireName = shouldRequireName()
        var allValid = true
        if (requireName) {
            if (state.firstName.isBlank()) {
                view()?.showFieldError(ReviewField.FIRST_NAME, resourceManager.getString(R.string.address_first_name_error))
                allValid = false
            } else {
                view()?.showFieldError(ReviewField.FIRST_NAME, null)
            }

            if (state.lastName.isBlank()) {
                view()?.showFieldError(ReviewField.LAST_NAME, resourceManager.getString(R.string.address_last_name_error))
                allValid = false
            } else {
                view()?.showFieldError(ReviewField.LAST_NAME, null)
            }
        }

        if (state.reviewText.isBlank()) {
            view()?.showFieldError(ReviewField.REVIEW_TEXT, resourceManager.getString(R.string.please_enter_review_message))
            allValid = false
        } else {
            view()?.showFieldError(ReviewField.REVIEW_TEXT, null)
        }

        return allValid
    }

    fun submitReview(reviewText: String, firstName: String, lastName: String) {
        view()?.hideKeyboard()
        // State is updated before validation, so the typed values are kept even when validation
        // fails and returns early.
        state = state.copy(reviewText = reviewText, firstName = firstName, lastName = lastName)
        if (!validateInput()) return

        // Tags are only sent if the review is considered "bad" (1 or 2 stars).
        val tags = if (state.rating <= 2) state.selectedTags else emptySet()
        // Analytics receives only the first tag's apiValue, or null when no tag is sent.
        analytics.trackOrderReviewSubmitted(state.rating, state.photos.size, !reviewText.isBlank(), tags.firstOrNull()?.apiValue)
        // Only the last path segment of each photo URL is sent
        val images = state.photos.map { it.split("/").let { it.drop(1) }.last()}.toList()
        // Names go as null unless shouldRequireName() holds. The call is retried with backoff; the
        // catalog refresh runs after success or failure, only success opens the main screen, and
        // failures hide the loading indicator and are logged.
        addReviewUseCase.submitComment(basketId,
                productId,
                reviewText,
                state.rating,
                images,
                tags,
                state.userWantsToRemainAnonymous,
                if (shouldRequireName()) state.firstName else null,
                if (shouldRequireName()) state.lastName else null)
                .retryCompletableWithBackoff()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view()?.showLoading() }
                .doFinally { loyaltyRepository.refreshCatalog() }
                .subscribe({ navigator.goToMain() }, { view()?.hideLoading(); Timber.e(it) })
                .bind()
    }

    /**
     * Uploads only images[0], so an empty list throws IndexOutOfBoundsException before anything is
     * subscribed.
     */
    fun uploadImages(images: List<Image>) {
        addPhotoUseCase.uploadImage(File(images[0].path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<String> {
                    override fun onSuccess(imageUrl: String) {
                        // photos is a set, so an uploaded URL already present does not add a new
                        // entry. The add button stays visible only while fewer than 4 photos are
                        // held, so after the fourth upload it is hidden.
                        state = state.copy(photos = state.photos.plus(imageUrl))
                        view()?.setAddPhotoButtonVisible(state.photos.size < 4)
                        view()?.showPhotos(state.photos.toList())
                        view()?.hideLoading()
                    }

                    // When the upload starts, its disposable is registered with the presenter and
                    // the loading indicator is shown.
                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                        view()?.showLoading()
                    }

                    // A failed upload leaves state unchanged and shows the error's localized
                    // message.
                    override fun onError(e: Throwable) {
                        view()?.hideLoading()
                        view()?.showMessage(e.localizedMessage)
                    }

                })
    }

    /**
     * A value below 1 is pushed back to the view as 1 and leaves state untouched. Other values are
     * rounded half up: 2.5 becomes 3 and hides the dislike tags, while 2.4 becomes 2 and shows
     * them.
     */
    fun setRating(rating: Float) {
        if (rating < 1) {
            view()?.setRating(1)
        }
        else {
            state = state.copy(rating = rating.roundToInt())
            view()?.setDislikeTagsVisible(state.rating <= 2)
        }
    }

    /**
     * Replaces the whole selection. Tags stay stored if the rating later rises above 2, but
     * submitReview then sends an empty set.
     */
    fun setTags(tags: Set<ReviewTag>) {
        state = state.copy(selectedTags = tags)
    }

    /**
     * The index follows the set's iteration order, and the photo is removed by value; an index
     * outside 0 until size throws.
     */
    fun removePhoto(index: Int) {
        state = state.copy(photos = state.photos.minus(state.photos.elementAt(index)))
        view()?.showPhotos(state.photos.toList())
        view()?.setAddPhotoButtonVisible(state.photos.size < 4)
    }

    /**
     * Only the visibility of the name fields changes here; validateInput applies the same rule
     * when the review is submitted.
     */
    fun setAnonymous(anonymous: Boolean) {
        state = state.copy(userWantsToRemainAnonymous = anonymous)
        view()?.setNameFieldsVisible(shouldRequireName())
    }
}
