/*
 * Shows one of two information screens, buyer protection or money back, chosen by an InfoType
 * stored in the argument bundle with the footer button text and an optional product id. The
 * secondary constructor packs these into the Bundle, and the property initializers read them back.
 * After the layout for that type is inflated and bound, the controller injects its dependencies.
 * It then wires the toolbar, the optional policy and support links and the footer button, and each
 * of these leaves the screen by navigating elsewhere or clearing the back stack.
 */
package com.zalvovik.screen.info

import android.os.Bundle
import android.support.annotation.Nullable
import android.support.v7.widget.Toolbar
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.screen.core.ScreenUtils
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController
import com.zalvovik.screen.product.clicks.ProductSelectionSubject
import com.zalvovik.screen.widget.button.LoadableButton
import javax.inject.Inject
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class InfoController(args: Bundle) : BaseController(args) {

    companion object {
        private const val argTypeName = "InfoController.type"
        private const val KEY_BUTTON_TEXT = "InfoController.buttonText"
        private const val argId = "InfoController.productId"
    }

    /**
     * productId may be null; putString stores the null and getString later returns null, so the
     * footer button then publishes no product.
     */
    constructor(type: InfoType, buttonText: String, productId: String?) : this(Bundle().apply {
        putSerializable(argTypeName, type)
        putString(KEY_BUTTON_TEXT, buttonText)
        putString(argId, productId)
    })

    private val type = getArgs().getSerializable(argTypeName) as InfoType
    private val buttonText: String = getArgs().getString(KEY_BUTTON_TEXT)
    private val productId = getArgs().getString(argId)

    @Inject lateinit var clicks: ProductSelectionSubject
    @Inject lateinit var userRepository: AuthRepository

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var appPrefs: AppPreferences

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.btnFooter) lateinit var btnAddToCart: LoadableButton
    /**
     * Nullable so that binding does not fail when the layout inflated for the current type lacks
     * this view; the let blocks below then skip its setup.
     */
    @JvmField @BindView(R.id.tvSubtitleReceiveYourOrderFullRefundPolicy) @Nullable var tvFullPolicyLink: TextView? = null
    @JvmField @BindView(R.id.tvSubtitleCustomerSupport) @Nullable var tvSubtitleCustomerSupport: TextView? = null

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return when (type) {
            InfoType.BUYER_PROTECTION -> inflater.inflate(R.layout.controller_buyer_protection, container, false)
            InfoType.MONEY_BACK -> inflater.inflate(R.layout.controller_money_back, container, false)
        }
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Fills the @Inject fields; it runs before the listeners that read navigator, appPrefs,
        // userRepository and clicks are set.
        controllerComponent.bind(this)

        toolbar.setNavigationOnClickListener { navigator.clearBackStack() }
        tvFullPolicyLink?.let {
            ViewUtils.makeClickable(it)
            // On tap, builds the buyer-protection page URL for the environment stored in
            // preferences and opens it in a web view under the buyer protection title.
            it.setOnClickListener { _ ->
                val siteUrl = ScreenUtils.buildSiteUrl(appPrefs.fmEnvironment.value, "buyer-protection")
                val title = it.resources.getString(R.string.buyer_protection)
                navigator.navigateToWebView(siteUrl, title)
            }
        }

        tvSubtitleCustomerSupport?.let {
            // The support text is HTML. Linkifying it routes link taps to the listener below,
            // which opens support with the stored token, or with an empty string when none is
            // stored. It returns true to mark that link handled and false for any other link,
            // which is left to default handling.
            it.text = Html.fromHtml(resources?.getString(R.string.android_you_can_reach_our_service))

            // Handles the in-app refund link inside the support text
            BetterLinkMovementMethod.linkifyHtml(it).setOnLinkClickListener { _: TextView, span: String ->
                when (span) {
                    "fm-inner://support/refund" -> {
                        navigator.goToSupport(userRepository.getToken().get() ?: "", "", "")
                        true
                    }
                    else -> false
                }
            }
        }

        // Publishes the product id, when there is one, to the selection subject before clearing
        // the back stack.
        btnAddToCart.setOnClickListener {
            productId?.let { clicks.publishProductId(it) }
            navigator.clearBackStack()
        }
        btnAddToCart.setText(buttonText)
    }
}
