/*
 * Contract the review presenter uses to drive the screen: photos, per-field errors and values,
 * rating, messages, visibility of optional sections, the loading overlay and the keyboard.
 */
package com.zalvovik.screen.reviews.add.view

import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.reviews.add.ReviewField

interface ReviewView2 : BaseView {
    fun showPhotos(photos: List<String>)
    fun showFieldError(field: ReviewField, message: String?)
    fun setFieldValue(field: ReviewField, value: String)
    fun setRating(rating: Int)
    fun showMessage(message: String)
    fun setDislikeTagsVisible(visible: Boolean)
    fun setAddPhotoButtonVisible(visible: Boolean)
    fun setAnonymousVisible(visible: Boolean)
    fun setNameFieldsVisible(visible: Boolean)
    fun showLoading()
    fun hideLoading()
    fun hideKeyboard()
}
