/*
 * Splash screen controller that switches between a loading state (logo and progress) and a network
 * error state, and shows voucher or promo dialogs whose buttons hand control back to the
 * SplashPresenter. During setup it checks whether the hosting activity's Intent is a deep link. It
 * passes that flag with its flow id to the flow component holder, which injects the presenter. The
 * error view's retry and the buttons and cancel of both dialogs all call back into the presenter.
 */
package com.zalvovik.screen.splash.view

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.splash.presentation.SplashPresenter
import com.zalvovik.screen.splash.presentation.SplashView
import com.zalvovik.screen.widget.ErrorView

class SplashController : BaseController2, SplashView {
    private val flowId: FlowId

    @BindView(R.id.logo)
    internal lateinit var logo: ImageView
    @BindView(R.id.progressBar)
    internal lateinit var progress: ProgressBar
    @BindView(R.id.networkErrorView)
    internal lateinit var networkErrorView: ErrorView

    lateinit var presenter: SplashPresenter

    constructor(flowId: FlowId): this(Bundle().apply {
        putParcelable(KEY_FLOW_ID, flowId)
    })

    /**
     * Reads the flow id back under the same key that the FlowId constructor writes, so both
     * constructors end with the same flowId.
     */
    constructor(args: Bundle) : super(args) {
        this.flowId = args.getParcelable(KEY_FLOW_ID)
    }

    override fun getLayoutId(): Int =
        R.layout.controller_splash

    override fun setupComponent() {
        // Without an attached activity no injection happens, so presenter stays unset.
        val activity = activity ?: return
        val isDeepLinkOpened = DeepLinkUtils.isDeepLink(activity.intent)

        getFlowComponentHolder().inject(flowId, this, isDeepLinkOpened)
    }

    override fun getPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        networkErrorView.setRetryListener { presenter.retry() }
    }

    override fun showError() {
        logo.visibility = View.GONE
        progress.visibility = View.GONE
        networkErrorView.visibility = View.VISIBLE
    }

    override fun showLoading() {
        logo.visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        networkErrorView.visibility = View.GONE
    }

    /**
     * The dialog cannot be cancelled, so the positive button, which calls navigateNext, is the
     * only way to close it.
     */
    override fun showVoucher(message: String) {
        val activity = activity ?: return

        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.assignment_action_update
            ) { _, _ -> presenter.navigateNext() }
            .setCancelable(false)
            .show()
    }

    override fun showPromo(message: String) {
        val activity = activity ?: return

        // Both OK and cancel end the splash. dismiss() does not fire the cancel listener, so
        // onSplashFinished runs once on either path.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                dialog.dismiss()
                presenter.onSplashFinished()
            }
            .setOnCancelListener { presenter.onSplashFinished() }
            .setCancelable(true)
            .show()
    }

    companion object {
        private const val KEY_FLOW_ID = "SplashController.flowId"
    }
}
