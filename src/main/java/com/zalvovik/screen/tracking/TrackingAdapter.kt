/*
 * Renders order checkpoints as TrackingView rows, and assigning items replaces the list and
 * redraws every row. The last item gets the start status and all others the in-transit status.
 * Each time is split into an HH:mm time and a dd.MM date, both blank when the time is null.
 */
package com.zalvovik.screen.tracking

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.zalvovik.domain.model.Checkpoint
import com.zalvovik.screen.widget.TrackingView
import org.joda.time.format.DateTimeFormat

class TrackingAdapter : RecyclerView.Adapter<TrackingAdapter.TrackingViewHolder>() {

    var items: List<Checkpoint> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class TrackingViewHolder(trackingView: View) : RecyclerView.ViewHolder(trackingView)

    override fun onBindViewHolder(holder: TrackingViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as? TrackingView)?.run {
                // With 3 items, position 2 is marked as start and positions 0 and 1 as in transit.
                if (position == items.lastIndex) {
                    setStatusStart()
                } else {
                    setStatusInTransit()
                }


                setDescription(item.message)

                if (item.time != null)
                    setTime(DateTimeFormat.forPattern("HH:mm").print(item.time).toString())
                else
                    setTime("")

                if (item.time != null)
                    setDate(DateTimeFormat.forPattern("dd.MM").print(item.time).toString())
                else
                    setDate("")
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackingViewHolder {
        return TrackingAdapter.TrackingViewHolder(TrackingView(parent.context))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
