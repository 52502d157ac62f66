/*
 * Binds reservation UI models to row views in a RecyclerView and reports taps with the underlying
 * domain item.
 */
package com.zalvovik.screen.orders.reservations.view.list

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.domain.model.reservation.ReservationItem
import com.zalvovik.utils.setResponsiveImage

class ReservationsAdapter(
  private val onReservationClick: (ReservationItem) -> Unit
) : RecyclerView.Adapter<ReservationViewHolder>() {

  /**
   * Assigning a new list redraws every row through notifyDataSetChanged, with no per-item change
   * notifications.
   */
  var items: List<ReservationUiModel> = emptyList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReservationViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_reservation, parent, false)
    return ReservationViewHolder(view)
  }

  override fun onBindViewHolder(holder: ReservationViewHolder, position: Int) {
    val item = items[position]

    item.image?.let { holder.imageView.setResponsiveImage(it) }
    holder.productNameView.text = item.productName
    holder.dateView.text = item.date
    holder.priceView.text = item.price

    // The listener captures the model bound here, so a tap reports that row's item until the
    // holder is rebound.
    holder.backgroundView.setOnClickListener { onReservationClick(item.item) }
  }

  override fun getItemCount(): Int {
    return items.size
  }
}
