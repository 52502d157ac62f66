/*
 * Holds one list row, with the source item kept for click callbacks and the text already
 * formatted.
 */
package com.zalvovik.screen.orders.reservations.view.list

import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.domain.model.reservation.ReservationItem

data class ReservationUiModel(
  val item: ReservationItem,
  val image: ImageUrlTemplateItem?,
  val productName: String?,
  val date: String,
  val price: String
)
