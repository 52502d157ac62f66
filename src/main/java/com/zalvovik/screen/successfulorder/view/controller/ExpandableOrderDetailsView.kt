/*
 * Provides a collapsible order-details block whose info container grows from 1 pixel to 160dp, or
 * shrinks back, over 500 ms each time the switch view is tapped. Inflation and binding in the
 * initializer must come first. Each toggle then flips the expanded flag, animates the container
 * height through setInfoHeight, swaps the show/hide labels and turns the chevron. While expanding,
 * every animation frame reports the height change to onExpandingHeightChangeListener so a host can
 * scroll along. A tap on the view-order text goes to onViewOrderClickListener.
 */
package com.zalvovik.screen.successfulorder.view.controller

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.screen.core.view.setVisible

class ExpandableOrderDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.vOrderDetailsDivider)
    lateinit var vOrderDetailsDivider: View

    @BindView(R.id.clInfoContainer)
    lateinit var clInfoContainer: ConstraintLayout

    @BindView(R.id.tvDeliveryDateRange)
    lateinit var tvDeliveryDateRange: TextView

    @BindView(R.id.tvViewYourOrder)
    lateinit var tvViewYourOrder: TextView

    @BindView(R.id.ivOrderDetailsChevron)
    lateinit var ivOrderDetailsChevron: View

    @BindView(R.id.tvShowOrderDetails)
    lateinit var tvShowOrderDetails: TextView

    @BindView(R.id.tvHideOrderDetails)
    lateinit var tvHideOrderDetails: TextView

    @BindView(R.id.vSwitchOrderDetails)
    lateinit var vSwitchOrderDetails: View

    /**
     * Called when the underlined view-order text is tapped; nothing happens while it is null.
     */
    var onViewOrderClickListener: (() -> Unit)? = null

    /**
     * Receives the previous height minus the new height on each expand frame, so the value is
     * negative while the block grows.
     */
    var onExpandingHeightChangeListener: ((Int) -> Unit)? = null

    private var expanded: Boolean = false

    /**
     * Target height in pixels for expand; with a density of 2.0 it is 320.
     */
    private var expandedHeight = 0

    init {
        // 160dp converted to pixels
        expandedHeight = (context.resources.displayMetrics.density * 160).toInt()

        // Views must be inflated before ButterKnife binds them, and binding must happen before the
        // listener setup below reads the lateinit fields.
        View.inflate(context, R.layout.view_expandable_order_details, this)
        ButterKnife.bind(this)
        tvViewYourOrder.paintFlags = tvViewYourOrder.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        vSwitchOrderDetails.setOnClickListener { toggle() }
        tvViewYourOrder.setOnClickListener { onViewOrderClickListener?.invoke() }
    }

    private fun toggle() {
        if (expanded) {
            collapse()
        } else {
            expand()
        }
    }

    private fun collapse() {
        expanded = false
        // Starts from the current height, which may be part way through an expand, and stops at 1
        // rather than 0.
        val animator = ValueAnimator.ofInt(clInfoContainer.layoutParams.height, 1)
        animator.addUpdateListener { value ->
            (value.animatedValue as? Int)?.let {
                setInfoHeight(it)
                // The divider hides only on the final frame, when the height reaches 1.
                if (it == 1) {
                    vOrderDetailsDivider.setVisible(false)
                }
            }
        }
        animator.duration = 500
        animator.start()
        updateToggleLabels()
        rotateChevron(90f)
    }

    private fun expand() {
        expanded = true
        vOrderDetailsDivider.setVisible(true)
        ValueAnimator.ofInt(1, expandedHeight).apply {
            addUpdateListener { value ->
                (value.animatedValue as? Int)?.let {
                    // Read before setInfoHeight, so this still holds the previous frame's height;
                    // for example, 100 followed by 120 reports -20.
                    val weekDateHeight = clInfoContainer.layoutParams.height
                    onExpandingHeightChangeListener?.invoke(weekDateHeight - it)
                    setInfoHeight(it)
                }
            }
            duration = 500
            start()
        }
        updateToggleLabels()
        rotateChevron(270f)
    }

    private fun updateToggleLabels() {
        if (expanded) {
            // INVISIBLE keeps the space of both labels reserved, so the row does not shift when
            // they swap.
            tvShowOrderDetails.visibility = View.INVISIBLE
            tvHideOrderDetails.visibility = View.VISIBLE
        } else {
            tvShowOrderDetails.visibility = View.VISIBLE
            tvHideOrderDetails.visibility = View.INVISIBLE
        }
    }

    private fun rotateChevron(to: Float) {
        // Rotation is absolute, so repeated toggles alternate between 90 and 270 degrees rather
        // than accumulating.
        ivOrderDetailsChevron.animate()
            .rotation(to)
            .setDuration(500)
            .start()
    }

    private fun setInfoHeight(height: Int) {
        val params = clInfoContainer.layoutParams
        params.height = height
        // Reassigning the params makes the container lay itself out again with the new height.
        clInfoContainer.layoutParams = params
    }

    companion object
}
