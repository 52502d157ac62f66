/*
 * Builds a tracking row by inflating view_tracking into itself and binding its child views with
 * ButterKnife. Every part starts hidden, and each setter reveals only its own part, so a caller
 * shows exactly the pieces it fills in. The start and in-transit status icons are kept mutually
 * exclusive by setStatus, which both status shortcuts route through.
 */
package com.zalvovik.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.zalvovik.R

class TrackingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are filled by ButterKnife.bind in init; because they are lateinit, reading one before
     * that call throws.
     */
    @BindView(R.id.view_tracking_layout) protected lateinit var layout: LinearLayout
    @BindView(R.id.view_tracking_status_start) protected lateinit var statusStart: ImageView
    @BindView(R.id.view_tracking_status_in_transit) protected lateinit var statusInTransit: LinearLayout
    @BindView(R.id.view_tracking_arrow_right) protected lateinit var arrowRight: ImageView
    @BindView(R.id.view_tracking_delivery_date) protected lateinit var tvDate: TextView
    @BindView(R.id.view_tracking_delivery_time) protected lateinit var tvTime: TextView
    @BindView(R.id.view_tracking_description) protected lateinit var tvDescription: TextView

    enum class TrackingStatus {
        START,
        IN_TRANSIT
    }

    init {
        inflate(context, R.layout.view_tracking, this)
        // Binding has to follow inflate, since it looks the ids up among the children that inflate
        // has just added to this view.
        ButterKnife.bind(this)
        // Parts use GONE rather than INVISIBLE, so a field that is never set takes no space in the
        // row.
        tvDate.visibility = View.GONE
        tvTime.visibility = View.GONE
        tvDescription.visibility = View.GONE
        statusInTransit.visibility = View.GONE
        statusStart.visibility = View.GONE
        arrowRight.visibility = View.GONE
    }

    /**
     * setter for DATE
     */
    fun setDate(date: String) {
        // The first call reveals the view, and later calls only replace the text.
        tvDate.text = date
        tvDate.visibility = View.VISIBLE
    }

    /**
     * setter for TIME
     */
    fun setTime(time: String) {
        tvTime.text = time
        tvTime.visibility = View.VISIBLE
    }

    /**
     * setter that sets DESCRIPTION.
     */
    fun setDescription(description: String) {
        tvDescription.text = description
        tvDescription.visibility = View.VISIBLE
    }

    /**
     * This only reveals the arrow; no call in this class hides it again.
     */
    fun setArrowRight() {
        arrowRight.visibility = View.VISIBLE
    }

    /**
     * setter to set Status of the track.
     */
    fun setStatusInTransit() {
        setStatus(TrackingStatus.IN_TRANSIT)
    }

    /**
     * setter to set Status of the track.
     */
    fun setStatusStart() {
        setStatus(TrackingStatus.START)
    }

    /**
     * setter to set Status of the track.
     */
    fun setStatus(status: TrackingStatus) {
        // Each branch shows one icon and hides the other, so calling START then IN_TRANSIT leaves
        // only the in-transit icon visible.
        when (status) {
            TrackingStatus.START -> {
                statusStart.visibility = View.VISIBLE
                statusInTransit.visibility = View.GONE
            }
            TrackingStatus.IN_TRANSIT -> {
                statusInTransit.visibility = View.VISIBLE
                statusStart.visibility = View.GONE
            }
        }
    }
}
