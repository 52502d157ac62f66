/*
 * Caches the views of one reservation row, each looked up once by id when the holder is created,
 * so binding does not repeat findViewById.
 */
package com.zalvovik.screen.orders.reservations.view.list

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R

class ReservationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  /**
   * The background view is the one that receives the row's click listener.
   */
  val backgroundView: View = itemView.findViewById(R.id.vBackground)
  val imageView: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
  val productNameView: TextView = itemView.findViewById(R.id.tvProductName)
  val dateView: TextView = itemView.findViewById(R.id.tvDate)
  val priceView: TextView = itemView.findViewById(R.id.tvPrice)
}
