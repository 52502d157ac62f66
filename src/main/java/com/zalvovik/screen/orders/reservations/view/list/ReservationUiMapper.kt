/*
 * Converts domain reservation items into display-ready list rows, formatting date and price as
 * strings for the given locale code.
 */
package com.zalvovik.screen.orders.reservations.view.list

import com.zalvovik.R
import com.zalvovik.domain.model.reservation.ReservationItem
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.utils.AppUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ReservationUiMapper(private val resourceManager: ResourceManager) {

  fun toUiModels(reservations: List<ReservationItem>, localeCode: String): List<ReservationUiModel> {
    return reservations.map { toUiModel(it, localeCode) }
  }

  fun toUiModel(reservation: ReservationItem, localeCode: String): ReservationUiModel {
    // A missing date or price becomes an empty string, so those text fields are never null, while
    // the image and title pass through unchanged and may be null.
    return ReservationUiModel(
      item = reservation,
      image = reservation.image,
      productName = reservation.title,
      date = reservation.reservationDate?.let { formatDate(it) } ?: "",
      price = reservation.price?.let { AppUtils.formatLocalPrice(it, localeCode) } ?: ""
    )
  }

  private fun formatDate(date: DateTime): String {
    // Day and month are zero-padded to two digits and joined with dots, then placed into a
    // localized string resource.
    val formatted = DateTimeFormat.forPattern("dd.MM.YYYY").print(date)
    return resourceManager.getFormattedString(R.string.reservation_date_format, formatted)
  }
}
