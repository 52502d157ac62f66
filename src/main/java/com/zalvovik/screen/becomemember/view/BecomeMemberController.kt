/*
 * Android screen for the become-member step, built on BaseController2 and implementing
 * BecomeMemberView. It is created with a flow id and a flow-start flag packed into its args Bundle
 * and gets its presenter injected through the flow component holder. It then wires buttons to
 * presenter calls and hands Google and Facebook login results from onActivityResult to helper
 * objects that call back into the presenter. The presenter in turn drives the texts, loading fades
 * and error snackbars here.
 */
package com.zalvovik.screen.becomemember.view

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.becomemember.presenter.BecomeMemberPresenter
import com.zalvovik.screen.becomemember.presenter.BecomeMemberView
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.utils.auth.FacebookLoginHelper
import com.zalvovik.utils.auth.GoogleLoginHelper

class BecomeMemberController(args: Bundle)
    : BaseController2(args), BecomeMemberView {

    /**
     * Packs both values into the Bundle so the primary constructor can read them back when the
     * controller is recreated from its args.
     */
    constructor(flowId: FlowId, isFlowStart: Boolean) : this(Bundle().apply {
        putParcelable(KEY_FLOW_ID, flowId)
        putBoolean(KEY_IS_FLOW_START, isFlowStart)
    })

    /**
     * Set by setupComponent through injection; any use before that throws.
     */
    lateinit var presenter: BecomeMemberPresenter

    @BindView(R.id.btnEmailSignUp)
    lateinit var btnEmailSignUp: View
    @BindView(R.id.btnSignIn)
    lateinit var btnSignIn: TextView
    @BindView(R.id.btnSkip)
    lateinit var btnSkip: View
    @BindView(R.id.loadingView)
    lateinit var loadingView: ViewGroup
    @BindView(R.id.btnLoginWithFacebook)
    lateinit var btnLoginWithFacebook: View
    @BindView(R.id.btnLoginWithGoogle)
    lateinit var btnLoginWithGoogle: View
    @BindView(R.id.tvCheckOneTitle)
    lateinit var tvCheckOneTitle: TextView
    @BindView(R.id.tvCheckTwoTitle)
    lateinit var tvCheckTwoTitle: TextView
    @BindView(R.id.tvCheckThreeTitle)
    lateinit var tvCheckThreeTitle: TextView
    @BindView(R.id.tvPolicyLink)
    lateinit var tvPolicyLink: TextView
    /**
     * The lambdas read presenter only when a login callback fires, which is after injection, so
     * building the helpers at construction is fine.
     */
    private val socialLoginHandler: GoogleLoginHelper = GoogleLoginHelper(
            { presenter.showSocialAuthError() },
            { token -> presenter.onGoogleLogin(token) })
    /**
     * Its first callback forwards a Boolean email status and the second forwards the token to the
     * presenter.
     */
    private val authStatusHandler: FacebookLoginHelper = FacebookLoginHelper(
            { emailStatus -> presenter.showEmailStatus(emailStatus) },
            { token -> presenter.onFacebookLogin(token) })
    private val flowId: FlowId = args.getParcelable(KEY_FLOW_ID)
    private val isFlowStart: Boolean = args.getBoolean(KEY_IS_FLOW_START)

    override fun setupComponent() {
        // Injection into this controller is keyed by flowId, so screens sharing a flow id share
        // that flow's component.
        getFlowComponentHolder().inject(flowId, this)
    }

    override fun getPresenter(): BasePresenter<BaseView> {
        // Unchecked cast to satisfy the base class's generic signature.
        return presenter as BasePresenter<BaseView>
    }

    override fun getLayoutId(): Int {
        return R.layout.controller_become_member
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Registration here is paired with unregister in onDestroyView, so each new view gets a
        // fresh registration.
        authStatusHandler.register(this)
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the controller that opened the flow releases it, which keeps the shared component
        // alive for later screens in the same flow.
        if (isFlowStart) {
            getFlowComponentHolder().releaseFlow(flowId)
        }
    }

    override fun setMembershipTexts(isReady: Boolean) {
        // true shows the new text set, false the fallback set.
        if (isReady) {
            tvCheckOneTitle.setText(R.string.membership_text_1_new)
            tvCheckTwoTitle.setText(R.string.membership_text_2_new)
            tvCheckThreeTitle.setText(R.string.membership_text_3_new)
        } else {
            tvCheckOneTitle.setText(R.string.browse_100_000_selected_products)
            tvCheckTwoTitle.setText(R.string.receive_individual_product)
            tvCheckThreeTitle.setText(R.string.enjoy_free_products_with_loyalty_points)
        }
    }

    private fun bindClickListeners() {
        btnEmailSignUp.setOnClickListener { presenter.onEmailSignUpClick() }
        btnSignIn.setOnClickListener { presenter.onSignInClick() }
        btnLoginWithGoogle.setOnClickListener { startGoogleLogin() }
        btnLoginWithFacebook.setOnClickListener { startFacebookLogin() }
        btnSkip.setOnClickListener { presenter.onSkipClick() }
        // Runs on every view bind; the tag check inside keeps the link setup from running twice on
        // the same TextView.
        setupPolicyLink()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both helpers get every result, and each is left to act only on its own request code.
        authStatusHandler.handleActivityResult(requestCode, resultCode, data)
        socialLoginHandler.handleSignInActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView(view: View) {
        // Unregistering before the base teardown drops the Facebook helper's hold on this view.
        authStatusHandler.unregister()
        super.onDestroyView(view)
    }

    override fun showLoading() {
        // Fades the overlay in over 200 ms; the view stays in the layout and only its alpha
        // changes.
        loadingView.animate()
                .alpha(1f)
                .setDuration(200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
    }

    override fun hideLoading() {
        loadingView.animate()
                .alpha(0f)
                .setDuration(200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
    }

    private fun startFacebookLogin() {
        authStatusHandler.logIn(this)
    }

    private fun startGoogleLogin() {
        socialLoginHandler.signIn(this)
    }

    override fun showError(message: String) {
        // Skipped when no view is attached, such as after onDestroyView.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    private fun setupPolicyLink() {
        // Without an activity, the string resource cannot be loaded, so setup is skipped and
        // retried on the next bind.
        val activity = activity ?: return
        // The tag marks a link text that has already been set up
        if (tvPolicyLink.tag as? Boolean == true) return
        tvPolicyLink.setLinksClickable(false)
        tvPolicyLink.setTag(true)
        // The terms string is parsed as HTML, then Linkify adds spans for plain web URLs found in
        // the text.
        val text = Html.fromHtml(activity.getString(R.string.terms_and_conditions))
        tvPolicyLink.setText(text)
        Linkify.addLinks(tvPolicyLink, Linkify.WEB_URLS)
        tvPolicyLink.setLinksClickable(true)
        tvPolicyLink.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        /**
         * Keys are prefixed with the class name to avoid clashes with base-class args.
         */
        private const val KEY_FLOW_ID = "BecomeMemberController.flowId"
        private const val KEY_IS_FLOW_START = "BecomeMemberController.isFlowStart"
    }
}
