/*
 * An order-tracking block made of two SimpleBlockView rows: one for the estimated arrival date and
 * one for the tracking description. The text setters pass their values straight to those rows.
 * Each listener setter first calls setRightIconVisibility on its row and then attaches the click
 * handler.
 */
package com.zalvovik.screen.widget.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.zalvovik.R
import com.zalvovik.views.information.SimpleBlockView

class OrderTrackView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.view_tracking_layout) protected lateinit var layout: LinearLayout
    @BindView(R.id.view_tracking_estimate_arrival) protected lateinit var sbvEstemateArrivalView: SimpleBlockView
    @BindView(R.id.view_tracking_information) protected lateinit var sbvTrackingView: SimpleBlockView

    init {
        View.inflate(context, R.layout.view_order_track_view, this)
        // Binding follows inflation, because the lateinit row fields refer to the inflated
        // children.
        ButterKnife.bind(this)
    }

    fun setDate(date: String) {
        sbvEstemateArrivalView.setSubTitle(date)
    }

    fun setDescription(description: String) {
        sbvTrackingView.setBody(description)
    }

    fun setOnLayoutClickListener(listener: View.OnClickListener) {
        sbvTrackingView.setRightIconVisibility()
        // Tracking clicks are attached to the whole layout, not to the tracking row itself.
        layout.setOnClickListener(listener)
    }

    fun setWhyWaitSoLongListener(listener: View.OnClickListener) {
        sbvEstemateArrivalView.setRightIconVisibility()
        // The arrival row takes the listener through its own setOnLayoutClickListener.
        sbvEstemateArrivalView.setOnLayoutClickListener(listener)
    }
}
