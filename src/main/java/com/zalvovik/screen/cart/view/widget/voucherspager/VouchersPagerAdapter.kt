/*
 * An adapter for a looping view pager that draws each VoucherUiModel as a voucher card. It starts
 * with an empty list and receives its items from VouchersPagerView through setItemList. bindView
 * fills in the texts, picks the background and the clock's visibility from the voucher type, and
 * wires up the apply button. remainingTime is shared across all cards: setHourTime stores it and
 * then forces a rebind, so Timer cards show it.
 */
package com.zalvovik.screen.cart.view.widget.voucherspager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.zalvovik.R
import com.zalvovik.domain.model.VoucherItem
import com.zalvovik.domain.model.VoucherType
import com.zalvovik.screen.cart.view.voucher.VoucherUiModel
import com.zalvovik.screen.core.view.ViewUtils.setVisible
import com.zalvovik.screen.widget.ApplyButton
import com.zalvovik.screen.widget.HourClockWidget

class VouchersPagerAdapter(
    context: Context,
    private val applyClickListener: ((VoucherUiModel) -> Unit)
) : LoopingPagerAdapter<VoucherUiModel>(context, ArrayList<VoucherUiModel>(), true) {
    /**
     * This stays null until setHourTime is first called, and until then a Timer card's clock keeps
     * whatever time it already holds.
     */
    private var remainingTime: Int? = null
    protected override fun inflateView(viewType: Int, position: Int): View {
        // The view is inflated without a parent, because the pager adds the returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.voucher_layout, null)
    }

    protected override fun bindView(view: View, position: Int, viewType: Int) {
        val root = view.findViewById<View>(R.id.voucherRoot)
        val percent = view.findViewById<TextView>(R.id.percent)
        val message = view.findViewById<TextView>(R.id.message)
        val period = view.findViewById<TextView>(R.id.period)
        val hourClockWidget = view.findViewById<HourClockWidget>(R.id.hourClock)
        val applyButton = view.findViewById<ApplyButton>(R.id.btnApplyVoucher)
        val voucherUiModel = getItem(position)
        val voucher: VoucherItem = voucherUiModel.voucher
        // INVISIBLE keeps the button's space in the layout, so cards keep the same size whether or
        // not the voucher can be applied.
        applyButton.visibility = if (voucherUiModel.isApplyEnabled) View.VISIBLE else View.INVISIBLE
        percent.text = voucher.discountValue
        message.text = voucher.message
        period.text = voucherUiModel.validTill

        when (voucher.type) {
            VoucherType.FirstPurchase -> {
                setVisible(hourClockWidget, false)
                root.setBackgroundResource(R.drawable.voucher_2_x)
            }
            VoucherType.Timer -> {
                setVisible(hourClockWidget, true)
                remainingTime?.let { hourClockWidget.time = it }
                // VouchersPagerView.updateTimer finds the clock among the pager's children by this
                // exact tag, so the two strings must match.
                hourClockWidget.tag = "timer_in_one_hour_tag"
                root.setBackgroundResource(R.drawable.voucher_2_x)
            }
            VoucherType.InviteFriendReceiver -> {
                setVisible(hourClockWidget, false)
                // This clears the validTill text that was set above, because this voucher type
                // shows no period.
                period.text = ""
                root.setBackgroundResource(R.drawable.voucher_50_percent)
            }

            else -> {}
        }

        // An applied voucher gets no new click listener in this method.
        if (voucherUiModel.isApplied) applyButton.setIsApplied()
        else {
            applyButton.setNotApplied()
            applyButton.setOnClickListener {
                // The button switches to loading before the callback runs, and it stays that way
                // until the card is bound again with a new applied state.
                applyButton.setIsLoading()
                applyClickListener.invoke(voucherUiModel)
            }
        }
    }

    fun setHourTime(time: Int) {
        this.remainingTime = time
        // A full rebind is needed so that every Timer card picks up the new remainingTime through
        // bindView.
        notifyDataSetChanged()
    }
}
