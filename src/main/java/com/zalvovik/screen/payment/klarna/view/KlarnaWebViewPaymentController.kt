/*
 * Hosts the Klarna payment page in a WebView and connects it to KlarnaPaymentPresenter, which is
 * both this view's presenter and, through KlarnaWebViewClient, the receiver of page events. The
 * arguments bundle carries the flow id, a flow-release flag and the source and order ids, and
 * setupComponent passes these to the flow component holder. Binding the view builds the WebView
 * client and configures the WebView. The presenter is registered as the client's listener only
 * between attach and detach, and the WebView's own state travels through the saved-state bundle.
 * The presenter then drives the screen through the KlarnaView methods at the end.
 */
package com.zalvovik.screen.payment.klarna.view

import android.app.ProgressDialog
import android.os.Build
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.payment.klarna.presenter.KlarnaPaymentPresenter
import com.zalvovik.screen.payment.klarna.presenter.KlarnaView
import javax.inject.Inject

class KlarnaWebViewPaymentController(args: Bundle) : BaseController2(args), KlarnaView {

    /**
     * Packs the values into the bundle that the primary constructor reads; isFinishFlow is stored
     * under KEY_IS_FLOW_START and read back as isFlowStart.
     */
    constructor(flowId: FlowId, isFinishFlow: Boolean, sourceId: String, orderId: String) : this(
            BundleBuilder()
                    .putParcelableIfNotNull(KEY_FLOW_ID, flowId)
                    .putBoolean(KEY_IS_FLOW_START, isFinishFlow)
                    .putString(KEY_SOURCE_ID, sourceId)
                    .putString(KEY_ORDER_ID, orderId)
                    .build()
    )

    override fun setupComponent() {
        // Missing ids fall back to empty strings before they are passed to
        // attachKlarnaPaymentController.
        val sourceId = args.getString(KEY_SOURCE_ID, "")
        val orderId = args.getString(KEY_ORDER_ID, "")
        getFlowComponentHolder()
                .attachKlarnaPaymentController(flowId, this, orderId, sourceId)
    }

    companion object {
        private const val KEY_FLOW_ID = "KlarnaWebViewPaymentController.flowId"
        private const val KEY_IS_FLOW_START = "KlarnaWebViewPaymentController.isFlowStart"
        private const val KEY_SOURCE_ID = "KlarnaWebViewPaymentController.sourceId"
        private const val KEY_ORDER_ID = "KlarnaWebViewPaymentController.orderId"
        private const val KEY_SAVE_WEB_STATE = "KlarnaWebViewPaymentController.webViewState"
    }

    /**
     * When this is true, onDestroy releases the flow identified by flowId, so this screen ends
     * that flow's lifetime.
     */
    private val isFlowStart = args.getBoolean(KEY_IS_FLOW_START)
    private val flowId: FlowId = args.getParcelable(KEY_FLOW_ID)

    private var progressDialog: ProgressDialog? = null
    private var cookieManager: CookieManager? = null

    /**
     * Set by onRestoreInstanceState and applied to the WebView in setupWebView.
     */
    private var webViewState: Bundle? = null

    /**
     * Recreated in each onViewBound, so every bound view gets a fresh client that reads
     * environment urls from appPrefs.
     */
    private lateinit var klarnaWebViewClient: KlarnaWebViewClient

    /**
     * Both injected fields must be set before onViewBound, which builds the client from appPrefs
     * and wires buttons to the presenter.
     */
    @Inject
    lateinit var presenter: KlarnaPaymentPresenter

    @Inject
    lateinit var appPrefs: AppPreferences

    /**
     * The cast is unchecked and only exposes the same presenter instance under the base type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.btn_continue_shopping)
    lateinit var btnContinueShopping: Button

    /**
     * Kept nullable instead of lateinit, so the methods below use safe calls and do nothing while
     * no view is bound.
     */
    @JvmField
    @BindView(R.id.webView)
    var webView: WebView? = null

    @JvmField
    @BindView(R.id.loadingView)
    var loadingView: View? = null

    override fun getLayoutId(): Int
        = R.layout.controller_webview

    /**
     * Inflates the same layout that getLayoutId returns.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_webview, container, false)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        klarnaWebViewClient = KlarnaWebViewClient(appPrefs)

        // Toolbar navigation pops the controller directly, while the system back press goes
        // through handleBack to the presenter.
        toolbar.setNavigationOnClickListener { router.popCurrentController() }
        toolbar.setTitle(view.context.resources.getString(R.string.checkout))
        btnContinueShopping.setOnClickListener { presenter.finishFlow() }
        setupWebView()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The presenter gets page callbacks only while attached, because onDetach clears the
        // listener again.
        klarnaWebViewClient.setListener(presenter)
        // Resumes the WebView that onDetach paused.
        webView?.onResume()
    }

    override fun onDetach(view: View) {
        klarnaWebViewClient.setListener(null)
        webView?.onPause()
        super.onDetach(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFlowStart) getFlowComponentHolder().releaseFlow(flowId)
    }

    private fun setupWebView() {

        // Does nothing if there is no application context or no bound WebView.
        val application = applicationContext ?: return
        val webView = webView ?: return
        webView.settings?.javaScriptEnabled = true
        webView.settings?.allowContentAccess = true
        // Restores page state saved before the controller was recreated, if any.
        webViewState?.let {
            webView.restoreState(it)
        }
        cookieManager = CookieManager.getInstance()
        // Below Lollipop a CookieSyncManager is created; from Lollipop on, third-party cookies are
        // allowed for this WebView instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(activity)
        }
        cookieManager?.setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager?.setAcceptThirdPartyCookies(webView, true)
        }

        webView.webChromeClient = WebChromeClient()
        // Routing navigation through klarnaWebViewClient is what turns page urls into presenter
        // callbacks.
        webView.webViewClient = klarnaWebViewClient
        webView.settings.setSupportZoom(false)
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.databaseEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setAppCacheEnabled(true)
        webView.settings.setAppCachePath(application.cacheDir.path)
        // Before KitKat an explicit database path under the app's data directory is set; on later
        // versions the WebView draws in a software layer instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.settings.databasePath = "/data/data/" + webView.context.packageName + "/databases/"
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    override fun onDestroyView(view: View) {
        // The dialog is dismissed and released with the view, so it does not outlive it.
        progressDialog?.dismiss()
        progressDialog = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Flushing writes the cookies held in memory to storage before the view goes away.
            cookieManager?.flush()
        }
        super.onDestroyView(view)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView state is nested in its own bundle, and nothing is saved while no WebView is
        // bound.
        webView?.let {
            val state = Bundle()
            it.saveState(state)
            outState.putBundle(KEY_SAVE_WEB_STATE, state)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // If the key is absent, any earlier webViewState stays in place.
        if (savedInstanceState.containsKey(KEY_SAVE_WEB_STATE)) {
            webViewState = savedInstanceState.getBundle(KEY_SAVE_WEB_STATE)
        }
    }

    override fun showUrl(url: String) {
        webView?.loadUrl(url)
    }

    override fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    override fun showMessage(message: String) {
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        // With no activity, a call neither shows nor hides the dialog.
        activity?.let {
            if (visible) {
                // Any dialog already showing is dismissed first, so at most one exists; the new
                // one is indeterminate and not cancelable, so only a later call with false removes
                // it.
                progressDialog?.dismiss()
                progressDialog = ProgressDialog.show(
                    activity,
                    "",
                    it.getString(R.string.paying_points_order),
                    true,
                    false
                )
            } else {
                progressDialog?.dismiss()
                progressDialog = null
            }
        }

    }

    override fun showPromocodeError() {
        view?.let {
            Snackbar.make(it, R.string.error_while_applying_extraten_promocode, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun handleBack(): Boolean {
        // The back press is consumed here and handed to presenter.continueFlow instead of popping
        // the controller.
        presenter.continueFlow()
        return true
    }
}
