/*
 * Android view for the points payment screen. It is built from a Bundle holding a FlowId, injects
 * itself through the flow component holder, and forwards lifecycle, back and retry events to
 * PointsPresenter. The presenter switches it between a loading state, where the spinner and
 * message are visible and the error is hidden, and an error state, where only the error view is
 * visible. Separately, the presenter fades the loading message text in and out.
 */
package com.zalvovik.screen.payment.points.view

import android.os.Bundle
import android.support.annotation.Keep
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.payment.points.presentation.PointsPaymentView
import com.zalvovik.screen.payment.points.presentation.PointsPresenter
import com.zalvovik.screen.payment.widget.PaymentErrorView
import javax.inject.Inject

@Keep
class PointsPaymentController(args: Bundle) : BaseController2(args),
        PointsPaymentView {

    /**
     * Stores the FlowId under KEY_FLOW_ID so that setupComponent can read it back from args.
     */
    constructor(
            flowId: FlowId
    ) : this(
            Bundle().apply { putParcelable(KEY_FLOW_ID, flowId) }
    )

    /**
     * Set during setupComponent. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pointsPresenter: PointsPresenter

    @BindView(R.id.paymentErrorView)
    lateinit var paymentErrorView: PaymentErrorView

    @BindView(R.id.pbLoading)
    lateinit var pbLoading: ProgressBar

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.tvLoadingMessage)
    lateinit var tvLoadingMessage: TextView

    /**
     * Unchecked cast that lets the base class drive the presenter through the generic BaseView
     * type.
     */
    override fun getPresenter(): BasePresenter<BaseView>
        = pointsPresenter as BasePresenter<BaseView>

    override fun getLayoutId(): Int
        = R.layout.controller_payment_stripe

    override fun setupComponent() {
        val flowId: FlowId = args.getParcelable(KEY_FLOW_ID)
        // The FlowId chooses which flow's component injects this controller.
        getFlowComponentHolder().inject(flowId, this)

    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        // Retry taps go to the presenter, which ignores them while a request is running.
        paymentErrorView.setRetryListener {
            pointsPresenter.retryPayment()
        }
    }

    override fun onDetach(view: View) {
        super.onDetach(view)

        // Stops any running fade so that it does not keep animating the text after detach.
        tvLoadingMessage.animate().cancel()
        tvLoadingMessage.clearAnimation()
    }

    override fun showLoadingMessage(message: String) {
        tvLoadingMessage.text = message
        // Fades in over 500 ms. hideLoadingMessage only fades alpha to 0 and keeps the view VISIBLE.
        tvLoadingMessage.animate()
                .alpha(1f)
                .setDuration(500)
                .setInterpolator(AccelerateInterpolator())
                .start()
    }

    override fun hideLoadingMessage() {
        tvLoadingMessage.animate()
                .alpha(0f)
                .setDuration(500)
                .setInterpolator(AccelerateInterpolator())
                .start()
    }

    override fun showLoading() {
        // Only visibility is reset here. The text's alpha stays wherever the last fade left it
        // until showLoadingMessage fades it in.
        tvLoadingMessage.visibility = View.VISIBLE
        pbLoading.visibility = View.VISIBLE
        paymentErrorView.visibility = View.GONE
    }

    override fun showError(error: String) {
        tvLoadingMessage.visibility = View.GONE
        pbLoading.visibility = View.GONE
        paymentErrorView.setError(error)
        paymentErrorView.visibility = View.VISIBLE
    }

    override fun handleBack(): Boolean {
        pointsPresenter.onBackPressed()
        // Always consumes the back press. The presenter decides whether to leave and does nothing
        // while a request is loading.
        return true
    }

    companion object {

        /**
         * The secondary constructor and setupComponent must both use this key for the FlowId.
         */
        private const val KEY_FLOW_ID = "PointsPaymentController.flowId"

    }

}
