package com.zalvovik.utils

import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.utils.presentation.view.whenMeasured

fun SimpleDraweeView.setImageUrl(url: String?) {
    // A null url clears the image right away instead of building a template item.
    if (url != null) {
        setResponsiveImage(ImageUrlTemplateItem("", url, ""))
    } else {
        setImageUri(null)
    }
}

fun SimpleDraweeView.setImageUri(uri: String?) {
    setImageURI(uri)
}

fun SimpleDraweeView.setActualImage(resId: Int) {
    setActualImageResource(resId)
}

/*
 * Loads the image url matching the measured view size.
 */
fun SimpleDraweeView.setResponsiveImage(image: ImageUrlTemplateItem) {
    whenMeasured {
        // measuredWidth and measuredHeight are 0 before the first measure pass, so they are only
        // read inside whenMeasured.
        val imageUrl = image.getUrl(measuredWidth, measuredHeight)
        setImageUri(imageUrl)
    }
}

/*
 * Loads the origin image url for the measured view size.
 */
fun SimpleDraweeView.setResponsiveImageUrl(image: ImageUrlTemplateItem) {
    whenMeasured {
        val imageUrl = image.getOriginUrl(measuredWidth, measuredHeight)
        setImageUri(imageUrl)
    }
}

/** A plain image url, loaded as its origin for the measured view size. */
fun SimpleDraweeView.setResponsiveImageUrl(url: String) = setResponsiveImageUrl(ImageUrlTemplateItem("", url, ""))

/** setImageUri in the form its callers use: DraweeViewExt.setImageUri(view, uri). */
object DraweeViewExt {
    fun setImageUri(view: SimpleDraweeView, uri: String?) = view.setImageUri(uri)
}
