package com.zalvovik.screen.reservationdetails.view.controller

import android.support.annotation.StringRes
import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.screen.orderdetails.view.OrderDetailsOrderView
import com.zalvovik.views.information.SimpleBlockView
import org.joda.time.DateTime

// A reservation's fields are all nullable (ReservationItem): a missing date or image leaves its view
// as it was, a missing text shows empty.

internal fun OrderDetailsOrderView.setOrderDate(date: DateTime?, @StringRes formatRes: Int?) {
    date?.let { setOrderDate(it, formatRes) }
}

internal fun OrderDetailsOrderView.setExpirationDate(date: DateTime?, @StringRes formatRes: Int?) {
    date?.let { setExpirationDate(it, formatRes) }
}

internal fun OrderDetailsOrderView.setImageByTemplate(urlTemplate: ImageUrlTemplateItem?) {
    urlTemplate?.let { setImageByTemplate(it) }
}

internal fun OrderDetailsOrderView.setProductName(productName: String?) = setProductName(productName.orEmpty())

internal fun SimpleBlockView.setBody(text: String?) = setBody(text.orEmpty())
