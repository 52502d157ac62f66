/*
 * Hosts the PayPal page in a WebView and implements the view side of the presenter. Creation
 * arguments carry the flow id, the order id and whether this screen started the flow.
 * setupComponent passes them to the flow component holder, and on destroy the flow is released
 * only when this screen started it. The WebView is set up with JavaScript, cookies and storage,
 * and a PaypalWebViewClient forwards page events to the presenter. Calls from the presenter come
 * back here as URL loads, loading and error views, a progress dialog and snackbar messages.
 */
package com.zalvovik.screen.payment.paypal.view

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.annotation.Nullable
import android.support.design.widget.Snackbar
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.payment.paypal.presenter.PaypalPresenter
import com.zalvovik.screen.payment.widget.PaymentErrorView

class PaypalPaymentController : BaseController2, PaypalPaymentView {
    companion object {
        private const val KEY_IS_FLOW_START = "PaypalPaymentController.isFlowStart"
        private const val KEY_FLOW_ID = "PaypalPaymentController.flowId"
        private const val KEY_ORDER_ID = "PaypalPaymentController.orderId"
    }

    @BindView(R.id.paymentErrorView)
    lateinit var paymentErrorView: PaymentErrorView

    @BindView(R.id.loadingView)
    lateinit var loadingView: View

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar


    /**
     * The layout may lack a web view, so this is nullable and every use is null-safe; without it
     * no client is set and loads are skipped.
     */
    @Nullable
    @BindView(R.id.webView)
    var webView: WebView? = null

    /**
     * Lateinit, so it must be assigned before getPresenter, the toolbar, retry or page events use
     * it; reading it earlier throws.
     */
    lateinit var paypalPresenter: PaypalPresenter
    private val isFlowStart: Boolean
    private val flowId: FlowId
    private var progressDialog: ProgressDialog? = null
    private var paypalWebViewClient: PaypalWebViewClient? = null

    override fun getPresenter(): BasePresenter<PaypalPaymentView> = paypalPresenter

    constructor(args: Bundle) : super(args)

    /**
     * Runs after the superclass constructor in both constructors, so args is the bundle passed up;
     * the second constructor only builds that bundle and delegates.
     */
    init {
        isFlowStart = args.getBoolean(KEY_IS_FLOW_START)
        flowId = args.getParcelable(KEY_FLOW_ID)
    }

    @SuppressLint("ValidFragment")
    constructor(flowId: FlowId, isFlowStart: Boolean, orderId: String) : this(
            BundleBuilder()
                    .putBoolean(KEY_IS_FLOW_START, isFlowStart)
                    .putParcelableIfNotNull(KEY_FLOW_ID, flowId)
                    .putString(KEY_ORDER_ID, orderId)
                    .build()
    )

    override fun setupComponent() {
        val orderId = args.getString(KEY_ORDER_ID)
        // Hands this controller, the flow id and the order id to the flow component holder.
        getFlowComponentHolder().attachPaypalPaymentController(flowId, this, orderId)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        setupToolbar(view)
        setupWebView(view)

        paymentErrorView.setRetryListener { paypalPresenter.retry() }
    }

    /**
     * Resumes the web view on attach; onDetach pauses it again.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        webView?.onResume()
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        webView?.onPause()
    }

    /**
     * The dialog is dismissed before super.onDestroy so none outlives the controller; the flow is
     * released only by the screen that started it.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
        if (isFlowStart) {
            getFlowComponentHolder().releaseFlow(flowId)
        }
    }

    override fun getLayoutId(): Int
        = R.layout.controller_webview

    private fun setupToolbar(view: View) {
        toolbar.setNavigationOnClickListener { paypalPresenter.goBack() }
        toolbar.title = view.context.resources.getString(R.string.payment_method_paypal)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(view: View) {
        val nullableWebView = this.webView ?: return
        val webView = nullableWebView
        with(webView) {
            settings?.javaScriptEnabled = true
            settings?.setAllowContentAccess(true)
            val cookieManager = CookieManager.getInstance()
            // Below Lollipop the CookieSyncManager must exist before cookies are used; third-party
            // cookies can only be enabled on Lollipop and later, where that method exists.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(activity)
            }
            if (cookieManager != null) {
                cookieManager.setAcceptCookie(true)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && cookieManager != null) {
                cookieManager.setAcceptThirdPartyCookies(webView, true)
            }

            webChromeClient = WebChromeClient()
            // The client is also kept in a field so loadUrl can set its baseHost; its listener
            // forwards each page event unchanged to the presenter.
            webViewClient = PaypalWebViewClient().also { paypalWebViewClient = it }.apply {
                listener = object : PaypalWebViewClient.PaypalWebViewListener {
                    override fun onPageLoaded() {
                        paypalPresenter.onPageLoaded()
                    }

                    override fun onPaymentSuccess() {
                        paypalPresenter.onPaymentSuccess()
                    }

                    override fun onTokenReceived() {
                        paypalPresenter.onTokenReceived()
                    }

                    override fun onPaymentFailed() {
                        paypalPresenter.onPaymentFailed()
                    }
                }
            }

            settings.setSupportZoom(false)
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setDatabaseEnabled(true)
            settings.domStorageEnabled = true
            settings.setAppCacheEnabled(true)
            settings.setAppCachePath(view.context.cacheDir.path)
            // Older versions get an explicit database path; KitKat and later render in software
            // instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                settings.setDatabasePath("/data/data/" + webView.context.packageName + "/databases/")
            } else {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
        }
    }

    override fun loadUrl(url: String) {
        // The host is set before loading, so the client reports success only for pages on the same
        // host as the order URL; without a web view neither step happens.
        paypalWebViewClient?.baseHost = Uri.parse(url).host
        webView?.loadUrl(url)
    }

    override fun showMessage(message: String) {
        // No message is shown when the view is gone.
        val view = view ?: return
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    override fun setLoadingVisible(visible: Boolean) {
        // Guarded because loadingView is lateinit and throws if read before binding; before
        // binding the call is dropped.
        if (isViewBinded) {
            loadingView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * With no activity the call is dropped. Each show replaces any earlier dialog, and hide
     * dismisses the current one.
     */
    override fun setProgressVisible(visible: Boolean) {
        val activity = activity ?: return
        if (visible) {
            progressDialog?.dismiss()
            progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.paying_points_order), true, false)
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun setErrorVisible(visible: Boolean) = ViewUtils.setVisible(paymentErrorView, visible)
}
