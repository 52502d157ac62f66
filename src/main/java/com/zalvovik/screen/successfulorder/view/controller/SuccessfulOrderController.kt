/*
 * Shows the successful-order screen and forwards the user's actions to SuccessfulOrderPresenter. A
 * FlowId travels in the args Bundle. setupComponent reads it back and injects the presenter
 * through the flow component holder, so the presenter must be injected before any click or show
 * call reaches it. onViewBound wires the toolbar, the support link, the footer and skip buttons,
 * and the order-details block. The SuccessfulOrderView methods then let the presenter fill in
 * texts and show or hide optional parts.
 */
package com.zalvovik.screen.successfulorder.view.controller

import android.graphics.Paint
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderPresenter
import com.zalvovik.screen.successfulorder.view.SuccessfulOrderView
import com.zalvovik.utils.presentation.view.whenLaidOut
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class SuccessfulOrderController : BaseController2, SuccessfulOrderView {

    companion object {

        /**
         * Bundle key under which the FlowId is stored and later read back in setupComponent.
         */
        private const val KEY_FLOW_ID = "SuccessfulOrderController.flowId"
    }

    @BindView(R.id.ivSuccessfulPurchase)
    lateinit var ivSuccessfulPurchase: ImageView

    @BindView(R.id.toolbar_successful_order)
    lateinit var toolbar: Toolbar

    @BindView(R.id.tvReservationDuration)
    lateinit var tvReservationDuration: TextView

    @BindView(R.id.tvPointsAmount)
    lateinit var tvPointsAmount: TextView

    @BindView(R.id.tvStoreAddress)
    lateinit var tvStoreAddress: TextView

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(R.id.tvItemReservationDateLabel)
    lateinit var tvItemReservationDateLabel: TextView

    @BindView(R.id.tvItemReservationDate)
    lateinit var tvItemReservationDate: TextView

    @BindView(R.id.tvSubtitle)
    lateinit var tvSubtitle: TextView

    @BindView(R.id.tvAction)
    lateinit var tvAction: TextView

    @BindView(R.id.tvSkip)
    lateinit var tvSkip: TextView

    @BindView(R.id.tvContactSupport)
    lateinit var tvContactSupport: TextView

    @BindView(R.id.orderDetails)
    lateinit var orderDetails: ExpandableOrderDetailsView

    @BindView(R.id.scrollView)
    lateinit var scrollView: ScrollView

    lateinit var presenter: SuccessfulOrderPresenter

    constructor(args: Bundle) : super(args)

    /**
     * Puts the FlowId into the args Bundle, so the Bundle constructor and setupComponent can
     * retrieve it later.
     */
    constructor(flowId: FlowId) : this(Bundle().apply {
        putParcelable(KEY_FLOW_ID, flowId)
    })

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        toolbar.setNavigationOnClickListener { presenter.openMainMenu() }
        // Shows today's date as a two-digit day, month and year separated by dots.
        tvItemReservationDate.text = DateTimeFormat.forPattern("dd.MM.yy").print(DateTime.now())
        tvContactSupport.paintFlags = tvContactSupport.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        tvContactSupport.setOnClickListener { presenter.openSupportList() }
        tvAction.setOnClickListener { presenter.onFooterButtonClick() }

        // The details block reports negative deltas while it grows, so scrolling by minus the
        // delta moves the content by the growth; a 20-pixel step scrolls 20 pixels down.
        orderDetails.apply {
            // Tapping view-order in the details block is routed to onCloseClick, not to a separate
            // order action.
            onViewOrderClickListener = { presenter.onCloseClick() }
            // tvSkip is the controller's own field; only its placement puts it inside this apply
            // block.
            tvSkip.setOnClickListener { presenter.onSkipClick() }
            // Scroll along with the details block while it grows
            onExpandingHeightChangeListener = { deltaHeight ->
                scrollView.whenLaidOut { it.scrollBy(0, -deltaHeight) }
            }
        }
    }

    override fun setupComponent() {
        // Reads the FlowId that the FlowId constructor stored under KEY_FLOW_ID.
        val flowId: FlowId = args.getParcelable(KEY_FLOW_ID)
        getFlowComponentHolder().inject(flowId, this)
    }

    /**
     * The cast is unchecked; the base class expects a presenter typed for BaseView.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId(): Int = R.layout.controller_successful_order

    /**
     * Always reports the back press as handled and leaves navigation to the presenter.
     */
    override fun handleBack(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun showPointsAmount(text: String) {
        tvPointsAmount.setText(text)
        // The points line is made visible whenever text is set, even when that text is empty.
        tvPointsAmount.setVisible()
    }

    override fun showTitle(text: String) {
        tvTitle.text = text
    }

    override fun showStoreAddress(address: String?) {
        tvStoreAddress.text = address
        // A null address hides the store-address line.
        tvStoreAddress.setVisible(address != null)
    }

    override fun showReservationInfo(visible: Boolean) {
        tvReservationDuration.setVisible(visible)
        tvItemReservationDate.setVisible(visible)
        tvItemReservationDateLabel.setVisible(visible)
    }

    override fun showSubtitle(text: String) {
        tvSubtitle.text = text
        // Blank text, including text made only of whitespace, hides the subtitle.
        tvSubtitle.setVisible(text.isNotBlank())
    }

    override fun showActionText(text: String) {
        tvAction.text = text
    }

    override fun showSkipButton(visible: Boolean) {
        tvSkip.setVisible(visible)
    }

    override fun showOrderDetails(visible: Boolean) {
        // Shows or hides the whole expandable block, including its toggle.
        orderDetails.setVisible(visible)
    }

    override fun showImage(imageRes: Int) {
        ivSuccessfulPurchase.setImageResource(imageRes)
    }
}
