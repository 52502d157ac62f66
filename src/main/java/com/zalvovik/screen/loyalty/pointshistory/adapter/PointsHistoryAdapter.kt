/*
 * Shows a list of points-history entries in a RecyclerView and passes taps on entries that can
 * open an order up to a single listener. Callers assign items, which replaces the whole list and
 * redraws every row, and set itemClickListener. Each view holder forwards its clicks to the
 * adapter's listener as it is when the click happens.
 */
package com.zalvovik.screen.loyalty.pointshistory.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.loyalty.pointshistory.model.PointsHistoryUiModel
import com.zalvovik.utils.DraweeViewExt

class PointsHistoryAdapter : RecyclerView.Adapter<PointsHistoryAdapter.PointsHistoryViewHolder>() {

    var itemClickListener: ((PointsHistoryUiModel) -> Unit)? = null

    var items: List<PointsHistoryUiModel> = emptyList()
        set(value) {
            field = value
            // Any change, even to one row, redraws the full list because no diff is computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsHistoryViewHolder =
        PointsHistoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_points_history, parent, false)
        ).apply {
            // The adapter's listener is read when the click happens, so a listener set after the
            // holders exist still receives clicks.
            itemClickListener = { data -> this@PointsHistoryAdapter.itemClickListener?.invoke(data) }
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PointsHistoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class PointsHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val iconView: SimpleDraweeView = itemView.findViewById(R.id.ivIcon)
        private val navigationButton: ImageView = itemView.findViewById(R.id.ivNavigationButton)
        private val messageView: TextView = itemView.findViewById(R.id.tvMessage)
        private val dateTimeView: TextView = itemView.findViewById(R.id.tvDateTime)

        var itemClickListener: ((PointsHistoryUiModel) -> Unit)? = null

        fun bind(model: PointsHistoryUiModel) {

            messageView.text = model.message
            dateTimeView.text = model.eventDate

            // also returns the image itself, so the resource fallback after ?: runs only when
            // image is null.
            model.image?.also {
                DraweeViewExt.setImageUri(iconView, it.getUrl(0, 0))
            } ?: iconView.setImageResource(model.type.iconRes)

            ViewUtils.setVisible(navigationButton, model.canGoToOrder)

            // Holders are recycled and keep whatever listener they had before, so rows that cannot
            // open an order must clear it explicitly.
            if (model.canGoToOrder) {
                itemView.setOnClickListener { itemClickListener?.invoke(model) }
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }
}
