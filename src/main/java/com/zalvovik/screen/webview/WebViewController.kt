/*
 * Shows a web page in a WebView inside a controller, with a toolbar title taken from a string
 * resource, the given title, or the page's own title. The secondary constructor packs url, title,
 * optional title resource and proceed flag into the arguments Bundle, and the fields read them
 * back. onViewBound sets up the toolbar, configures the WebView and starts loading, and it binds
 * injection last. When needToProceed is true, links that TextValidator accepts as app links go to
 * navigator as deep links, and all other links load in the WebView. Attach, detach and view
 * destruction are passed on to the WebView's onResume, onPause and destroy.
 */
package com.zalvovik.screen.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import butterknife.BindView
import timber.log.Timber
import com.zalvovik.R
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.filter.getIntOrNull
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.base.BaseController
import com.zalvovik.utils.TextValidator
import javax.inject.Inject

class WebViewController : BaseController {

    constructor(args: Bundle) : super(args)

    constructor(
        url: String,
        title: String,
        needToProceed: Boolean,
        titleRes: Int? = null
    ) : this(
        BundleBuilder()
        .putString(KEY_URL, url)
        .putString(KEY_TITLE, title)
        .putIntOrMinusOne(PARAM_TITLE_RES, titleRes)
        .putBoolean(PARAM_NEED_TO_PROCEED, needToProceed)
        .build()
    )

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @JvmField
    @BindView(R.id.loadingView)
    var loadingView: View? = null
    @BindView(R.id.webView)
    lateinit var webView: WebView

    @Inject
    lateinit var navigator: Navigator

    /**
     * Missing keys fall back to an empty url and an empty title.
     */
    private val url: String = args.getString(KEY_URL, "")
    private val title: String = args.getString(KEY_TITLE, "")
    private val titleRes: Int? = args.getIntOrNull(PARAM_TITLE_RES)
    /**
     * Defaults to true when the Bundle lacks the key, so deep-link routing is on unless it is
     * turned off.
     */
    private val needToProceed = args.getBoolean(PARAM_NEED_TO_PROCEED, true)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_webview, container, false)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        // RETAIN_DETACH keeps the view, and so the loaded page, while the controller is detached.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH)

        toolbar.setNavigationOnClickListener { router.handleBack() }
        // titleRes takes priority over title. If neither is set, the title stays empty until the
        // page supplies one.
        if (titleRes != null) toolbar.setTitle(titleRes) else toolbar.title = title

        setUpWebView()

        controllerComponent.bind(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A title is filled in only while the toolbar title is empty, so a title passed in
                // is never overwritten by the page.
                if (isAttached && toolbar.title.isEmpty()) {
                    toolbar.title = title
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, link: String?): Boolean {
                // Returning true cancels the WebView's own load. Returning false lets the WebView
                // load the link itself, which always happens when needToProceed is false.
                return if (needToProceed && link != null) {
                    openUrl(link)
                } else {
                    false
                }
            }
            // The API 21+ overload gets a request object and applies the same rule to its URL.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean = if (needToProceed) {
                request?.let { openUrl(request.url.toString()) } ?: false
            } else {
                false
            }

            // Hides the loading view once the page loads, and fills an empty title only while
            // attached.
            override fun onPageFinished(view: WebView?, link: String?) {
                super.onPageFinished(view, link)
                loadingView?.visibility = View.GONE
                (if (isAttached) view else null)?.let { webView ->
                    if (toolbar.title.isEmpty()) {
                        toolbar.title = webView.title
                    }
                }
            }
        }

        with(webView.settings) {
            setSupportZoom(true)
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
        }

        // On KitKat and above the WebView draws with a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        Timber.d("Loading url $url")
        webView.loadUrl(url)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        webView.onResume()
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        webView.onPause()
    }

    override fun onDestroyView(view: View) {
        // The WebView is destroyed before the base class tears down the view.
        webView.destroy()
        super.onDestroyView(view)
    }

    /**
     * Back presses walk through the WebView history first. Returning false when there is no
     * history leaves the back press to the router.
     */
    override fun handleBack(): Boolean {
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    /**
     * Returns true only when the navigator has taken the link as a deep link, which stops the
     * WebView from loading it.
     */
    private fun openUrl(link: String): Boolean {
        if (TextValidator.isAppLink(link)) {
            navigator.goToDeepLink(link, false)
            return true
        }
        return false
    }

    companion object {
        private const val KEY_URL = "WebViewController.url"
        private const val KEY_TITLE = "WebViewController.title"
        private const val PARAM_TITLE_RES = "WebViewController.titleRes"
        private const val PARAM_NEED_TO_PROCEED = "WebViewController.needToProceed"
    }
}
