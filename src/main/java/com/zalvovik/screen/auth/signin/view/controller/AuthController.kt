/*
 * Drives the sign-in screen: it binds the form views, sends typed credentials, password-reset and
 * social-login taps to SignInPresenter, and shows the errors, snackbar messages and fading loading
 * overlay that SignInView asks for. The presenter is built in setupComponent by the injected
 * SignInModule from the screen type held in the arguments bundle, so everything that touches
 * signInPresenter depends on that step having run. The Facebook helper is registered when the view
 * is bound and unregistered before the view is destroyed. Every activity result is handed to both
 * social helpers before the base class sees it.
 */
package com.zalvovik.screen.auth.signin.view.controller

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.Toolbar
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.auth.signin.flow.SignInModule
import com.zalvovik.screen.auth.signin.flow.SignInPresenter
import com.zalvovik.screen.auth.signin.view.SignInView
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.filter.EmailInputFilter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.utils.HtmlUtils
import com.zalvovik.utils.auth.FacebookLoginHelper
import com.zalvovik.utils.auth.GoogleLoginHelper
import javax.inject.Inject

class AuthController : BaseController2, SignInView {

    @BindView(R.id.etEmail) lateinit var etEmail: TextInputEditText
    @BindView(R.id.etPassword) lateinit var etPassword: TextInputEditText
    @BindView(R.id.tvPolicyLink) lateinit var tvPolicyLink: TextView
    @BindView(R.id.btnLogIn) lateinit var btnLogIn: View
    @BindView(R.id.btnLoginWithFacebook) lateinit var btnLoginWithFacebook: View
    @BindView(R.id.btnLoginWithGoogle) lateinit var btnLoginWithGoogle: View
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.clSnackbarContainer) lateinit var clSnackbarContainer: CoordinatorLayout
    @BindView(R.id.loadingView) lateinit var loadingView: ViewGroup
    @BindView(R.id.tvForgotPassword) lateinit var tvForgotPassword: TextView
    @BindView(R.id.tilEmail) lateinit var tilEmail: TextInputLayout
    @BindView(R.id.tilPassword) lateinit var tilPassword: TextInputLayout
    @BindView(R.id.flRoot) lateinit var flRoot: FrameLayout

    /**
     * Filled by the inject call in setupComponent; it must be set before createPresenter runs.
     */
    @field:Inject lateinit var presenterFactory: SignInModule
    lateinit var signInPresenter: SignInPresenter

    /**
     * The callbacks read signInPresenter only when fired, so building the helper during field
     * initialisation, before the presenter exists, does not touch the lateinit.
     */
    private val googleAuth = GoogleLoginHelper(
            onError = { signInPresenter.showSocialAuthError() },
            onSuccess = { signInPresenter.signInWithGoogle(it) }
    )

    private val facebookAuth = FacebookLoginHelper(
            onError = { signInPresenter.showEmailError(it) },
            onSuccess = { signInPresenter.signInWithFacebook(it) }
    )

    private val screenType: String

    override fun getPresenter(): BasePresenter<BaseView> =
        signInPresenter as BasePresenter<BaseView>

    constructor(bundle: Bundle) : super(bundle) {
        // The bundle must carry a screen type under KEY_SCREEN_TYPE; the second constructor always
        // puts one there.
        this.screenType = args.getString(KEY_SCREEN_TYPE)
    }

    /**
     * flowId may be null; setupComponent then reads back a null FlowId and hands it to inject.
     */
    constructor(flowId: FlowId?, screenType: String) : this(BundleBuilder()
            .putParcelableIfNotNull(KEY_FLOW_ID, flowId)
            .putString(KEY_SCREEN_TYPE, screenType)
            .build()
    )

    override fun getLayoutId(): Int = R.layout.controller_auth

    /**
     * Injection must come first, since createPresenter is called on the factory that injection
     * supplies.
     */
    override fun setupComponent() {
        val flowId = args.getParcelable<FlowId>(KEY_FLOW_ID)
        getFlowComponentHolder().inject(flowId, this)
        signInPresenter = presenterFactory.createPresenter(this, screenType)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        facebookAuth.register(this)
        setupListeners()
    }

    override fun onDestroyView(view: View) {
        facebookAuth.unregister()
        super.onDestroyView(view)
    }

    /**
     * Both branches only animate alpha over 200 ms from its current value, so the overlay is faded
     * rather than removed; calling showLoading() with no argument shows it through the interface
     * default of true.
     */
    override fun showLoading(loading: Boolean) {
        if (loading) {
            loadingView.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
        } else {
            loadingView.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
        }

    }

    override fun showMessage(message: String) {
        Snackbar.make(clSnackbarContainer, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showEmailError(errorText: String) {
        tilEmail.error = errorText
    }

    override fun showPasswordError(errorText: String) {
        tilPassword.error = errorText
    }

    private fun setupListeners() {
        setupPolicyLink()
        etEmail.filters = arrayOf(EmailInputFilter())
        // Field text is read at tap time, so whatever is typed when the button is pressed is what
        // gets sent.
        btnLogIn.setOnClickListener { signInPresenter.signIn(etEmail.text.toString(), etPassword.text.toString()) }
        tvForgotPassword.setOnClickListener { signInPresenter.requestPasswordReset(etEmail.text.toString()) }
        toolbar.setNavigationOnClickListener { signInPresenter.closeSignIn() }
        btnLoginWithGoogle.setOnClickListener { googleAuth.signIn(this) }
        btnLoginWithFacebook.setOnClickListener { facebookAuth.logIn(this) }
    }

    /**
     * Leaves the link text unset when the controller has no activity attached.
     */
    private fun setupPolicyLink() {
        val activity = activity ?: return
        val policyText = activity.getString(R.string.terms_and_conditions)
        tvPolicyLink.text = HtmlUtils.fromHtmlCompat(policyText)
        // Linkify adds web URL spans to the text; linksClickable and LinkMovementMethod are what
        // make those spans respond to taps.
        Linkify.addLinks(tvPolicyLink, Linkify.WEB_URLS)
        tvPolicyLink.linksClickable = true
        tvPolicyLink.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookAuth.handleActivityResult(requestCode, resultCode, data)
        googleAuth.handleSignInActivityResult(requestCode, resultCode, data)
        // Both helpers receive every result whatever its request code, and the base class gets it
        // only after them.
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Prefixed with the class name; both constructors and setupComponent write and read the
         * arguments bundle through these keys.
         */
        private const val KEY_FLOW_ID = "AuthController.flowId"
        private const val KEY_SCREEN_TYPE = "AuthController.screenType"
    }
}
