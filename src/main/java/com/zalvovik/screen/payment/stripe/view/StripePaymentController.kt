/*
 * Hosts the Stripe payment screen. It stores the flow id, the flow-start flag and the order id in
 * its argument bundle, and restores them when created. In setupComponent it attaches itself to the
 * flow component holder with that order id. It implements StripePaymentView by toggling the
 * progress widgets, fading the loading message and showing errors as a snackbar. Back presses and
 * retry taps are forwarded to the presenter. The flow is released on destroy only when this
 * controller started it.
 */
package com.zalvovik.screen.payment.stripe.view

import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.Snackbar
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.payment.stripe.presenter.StripePaymentPresenter
import com.zalvovik.screen.payment.widget.PaymentErrorView
import javax.inject.Inject

class StripePaymentController : BaseController2, StripePaymentView {

    companion object Keys {
        private const val KEY_FLOW_ID = "StripePaymentController.flowId"
        private const val KEY_IS_FLOW_START = "StripePaymentController.isFlowStart"
        private const val KEY_ORDER_ID = "StripePaymentController.orderId"
    }

    @Inject
    lateinit var stripePresenter: StripePaymentPresenter

    @BindView(R.id.paymentErrorView)
    lateinit var paymentErrorView: PaymentErrorView

    @BindView(R.id.pbLoading)
    lateinit var pbLoading: ProgressBar

    @BindView(R.id.tvLoadingMessage)
    lateinit var tvLoadingMessage: TextView

    private val isFlowStart: Boolean
    private val flowId: FlowId
    /**
     * Last alpha requested by show or hide; it is null until either one runs, so onDetach leaves
     * the alpha untouched.
     */
    private var loadingMessageTargetAlpha: Float? = null

    /**
     * Runs after super(args) in the Bundle constructor, which the typed constructor also reaches,
     * so args is already set here; a bundle without a flow id makes the FlowId cast throw.
     */
    init {
        isFlowStart = args.getBoolean(Keys.KEY_IS_FLOW_START)
        flowId = args.getParcelable<Parcelable>(Keys.KEY_FLOW_ID) as FlowId
    }

    constructor(flowId: FlowId, isFlowStart: Boolean, orderId: String) : this(BundleBuilder()
            .putParcelableIfNotNull(Keys.KEY_FLOW_ID, flowId)
            .putBoolean(Keys.KEY_IS_FLOW_START, isFlowStart)
            .putString(Keys.KEY_ORDER_ID, orderId)
            .build())

    constructor(args: Bundle) : super(args)

    override fun getLayoutId() = R.layout.controller_payment_stripe

    override fun setupComponent() {
        val orderId = args.getString(Keys.KEY_ORDER_ID)

        getFlowComponentHolder().attachStripePaymentController(flowId, this, orderId)
    }

    override fun getPresenter(): BasePresenter<*> {
        return stripePresenter
    }

    override fun onViewBound(view: View){
        super.onViewBound(view)
        paymentErrorView.setRetryListener {
            stripePresenter.retryPayment()
        }
    }

    /**
     * Ends any running fade at its target alpha, so no animation keeps touching a detached view.
     */
    override fun onDetach(view: View) {
        super.onDetach(view)
        tvLoadingMessage.clearAnimation()
        tvLoadingMessage.animate().cancel()
        loadingMessageTargetAlpha?.let { tvLoadingMessage.alpha = it }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a controller created as the flow start releases the flow's components.
        if (isFlowStart) {
            getFlowComponentHolder().releaseFlow(flowId)
        }
    }

    override fun showLoadingMessage(message: String) {
        tvLoadingMessage.text = message
        loadingMessageTargetAlpha = 1.0f
        // Fades in over 500 ms; a new call restarts the fade from the current alpha.
        tvLoadingMessage.animate().alpha(1.0f).setDuration(500).setInterpolator(AccelerateInterpolator()).start()
    }

    override fun hideLoadingMessage() {
        loadingMessageTargetAlpha = 0.0f
        tvLoadingMessage.animate().alpha(0.0f).setDuration(500).setInterpolator(AccelerateInterpolator()).start()
    }

    override fun showLoading() {
        tvLoadingMessage.visibility = View.VISIBLE
        pbLoading.visibility = View.VISIBLE
        paymentErrorView.visibility = View.GONE
    }

    /**
     * After detach the view is null, so the error is dropped without being shown.
     */
    override fun showError(message: String) {
        view?.let { view ->
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun handleBack(): Boolean {
        stripePresenter.goBack()
        // Back is always consumed, even when the presenter ignores it during payment.
        return true
    }
}
