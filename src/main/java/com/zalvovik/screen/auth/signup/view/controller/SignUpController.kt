/*
 * Runs the sign-up screen: it binds the form views, forwards user actions to the presenter and
 * renders the presenter's callbacks. The arguments bundle carries a flow id, a screen type and a
 * loyalty flag. setupComponent injects dependencies for that flow and creates the presenter from
 * these values. onViewBound registers the Facebook helper, wires the listeners and builds the form
 * widget. On submit the widget turns its fields into a SignUpBody for the presenter, and any
 * validation errors come back through showValidationErrors. Results from Google and Facebook
 * sign-in reach the presenter through the helper callbacks, fed by onActivityResult.
 */
package com.zalvovik.screen.auth.signup.view.controller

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
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView

import butterknife.BindView

import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.SignUpBody
import com.zalvovik.screen.auth.signup.interactor.SignUpPresenter
import com.zalvovik.screen.auth.signup.interactor.SignUpPresenterFactory
import com.zalvovik.screen.auth.signup.interactor.field.SignUpField as SignUpModelField
import com.zalvovik.screen.auth.signup.interactor.field.SignUpValidationError
import com.zalvovik.screen.auth.signup.view.SignUpView
import com.zalvovik.screen.auth.signup.view.form.SignUpForm as SignUpFormWidget
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.filter.EmailInputFilter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.underline
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.utils.fromHtmlCompat
import com.zalvovik.utils.auth.FacebookLoginHelper
import com.zalvovik.utils.auth.GoogleLoginHelper

class SignUpController(bundle: Bundle) : BaseController2(bundle), SignUpView {

    /**
     * The lambdas read presenter only when they are invoked, so presenter does not need to be
     * assigned while this field is being initialized.
     */
    private val googleLoginHelper = GoogleLoginHelper(
        onError = { presenter.showSocialAuthTokenError() },
        onSuccess = { presenter.onGoogleSignIn(it) }
    )

    /**
     * The error argument goes to showMissingEmailError and the success result goes to
     * onFacebookSignIn; the helper is registered per bound view and unregistered in onDestroyView.
     */
    private val facebookLoginHelper = FacebookLoginHelper(
        onError = { presenter.showMissingEmailError(it) },
        onSuccess = { presenter.onFacebookSignIn(it) }
    )

    /**
     * Built anew in bindListeners for each bound view, because the bound views exist only once the
     * view is bound. The confirm-password pair is looked up under the bound root (the controller's
     * view is not set yet while onViewBound runs).
     */
    private lateinit var signUpForm: SignUpFormWidget

    /**
     * Passing ::fieldOrder lets the widget rank fields, for example FirstName 0 ahead of Password
     * 3, when it shows errors.
     */
    private fun createSignUpForm(): SignUpFormWidget = run {
        SignUpFormWidget(
            tilPassword, etPassword,
            flRoot.findViewById<TextInputLayout>(R.id.tilConfirmPassword), flRoot.findViewById<EditText>(R.id.etConfirmPassword),
            tilEmail, etEmail,
            tilFirstName, etFirstName,
            tilLastName, etLastName,
            svScrollContainer,
            ::fieldOrder
        )
    }
    @BindView(R.id.flRoot) internal lateinit var flRoot: FrameLayout
    @BindView(R.id.svScrollContainer) internal lateinit var svScrollContainer: ScrollView
    @BindView(R.id.toolbar) internal lateinit var toolbar: Toolbar
    @BindView(R.id.tilFirstName) internal lateinit var tilFirstName: TextInputLayout
    @BindView(R.id.etFirstName) internal lateinit var etFirstName: TextInputEditText
    @BindView(R.id.tilLastName) internal lateinit var tilLastName: TextInputLayout
    @BindView(R.id.etLastName) internal lateinit var etLastName: TextInputEditText
    @BindView(R.id.tilEmail) internal lateinit var tilEmail: TextInputLayout
    @BindView(R.id.etEmail) internal lateinit var etEmail: TextInputEditText
    @BindView(R.id.tilPassword) internal lateinit var tilPassword: TextInputLayout
    @BindView(R.id.etPassword) internal lateinit var etPassword: TextInputEditText

    @BindView(R.id.tvLoyaltyLabel) internal lateinit var tvLoyaltyLabel: TextView
    @BindView(R.id.tvCheckOneTitle) internal lateinit var tvCheckOneTitle: TextView

    @BindView(R.id.clChecksContainer) internal lateinit var clChecksContainer: ViewGroup
    @BindView(R.id.tvYouWillReceive) internal lateinit var tvYouWillReceive: TextView
    @BindView(R.id.btnSignUp) internal lateinit var btnSignUp: View
    @BindView(R.id.tvPolicyLink) internal lateinit var tvPolicyLink: TextView
    @BindView(R.id.tvAlreadyHaveAnAccount) internal lateinit var tvAlreadyHaveAnAccount: TextView
    @BindView(R.id.btnLoginWithGoogle) internal lateinit var btnLoginWithGoogle: View
    @BindView(R.id.btnLoginWithFacebook) internal lateinit var btnLoginWithFacebook: View
    @BindView(R.id.loadingView) internal lateinit var loadingView: View
    @BindView(R.id.clSnackbarContainer) internal lateinit var clSnackbarContainer: CoordinatorLayout

    lateinit var presenterFactory: SignUpPresenterFactory

    /**
     * These are read from whatever bundle the controller is built with, including the one
     * assembled by the secondary constructor.
     */
    private val screenType: String = args.getString(KEY_SCREEN_TYPE)
    private val isForLoyalty = args.getBoolean(KEY_IS_FOR_LOYALTY)

    /**
     * With RETAIN_DETACH, Conductor keeps the view while the controller is detached, so
     * bindListeners does not run again on every reattach.
     */
    init {
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    /**
     * A null flowId is left out of the bundle, so setupComponent then reads a null flow id.
     */
    constructor(
        flowId: FlowId?,
        screenType: String,
        isForLoyalty: Boolean
    ) : this(
        BundleBuilder()
            .putParcelableIfNotNull(KEY_FLOW_ID, flowId)
            .putString(KEY_SCREEN_TYPE, screenType)
            .putBoolean(KEY_IS_FOR_LOYALTY, isForLoyalty)
            .build()
    )

    override fun getLayoutId(): Int = R.layout.controller_sign_up

    /**
     * inject must fill presenterFactory before createPresenter is called.
     */
    override fun setupComponent() {
        val flowId = args.getParcelable<FlowId>(KEY_FLOW_ID)
        getFlowComponentHolder().inject(flowId, this)
        presenter = presenterFactory.createPresenter(this, screenType, isForLoyalty)
    }

    /**
     * Assigned in setupComponent; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: SignUpPresenter

    /**
     * The unchecked cast widens the presenter's generic type to fit the base controller's
     * signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    /**
     * The Facebook registration here is paired with unregister in onDestroyView, giving one
     * registration per bound view.
     */
    override fun onViewBound(view: View) {
        super.onViewBound(view)
        facebookLoginHelper.register(this)
        bindListeners()

    }
    override fun hideLoading() = tvLoyaltyLabel.hide()

    override fun onSignUpSuccess(){
        clChecksContainer.hide()
        tvYouWillReceive.hide()
    }

    /**
     * Runs once per bound view, and each call replaces signUpForm with a new widget for the
     * current views.
     */
    private fun bindListeners() {
        toolbar.setNavigationOnClickListener { presenter.onBackClicked() }
        btnSignUp.setOnClickListener { submitSignUp() }
        setupPolicyLink()
        // Assigning the array replaces any input filters already set on the field.
        etEmail.filters = arrayOf(EmailInputFilter())
        signUpForm = createSignUpForm()
        signUpForm.bindListeners()
        tvAlreadyHaveAnAccount.underline()
        tvAlreadyHaveAnAccount.setOnClickListener { presenter.onSignInClicked() }
        btnLoginWithGoogle.setOnClickListener { googleLoginHelper.signIn(this) }
        btnLoginWithFacebook.setOnClickListener { facebookLoginHelper.logIn(this) }
    }

    /**
     * Returns without setting the text when no activity is attached.
     */
    private fun setupPolicyLink() {
        val activity = activity ?: return
        val policyText = activity.getString(R.string.terms_and_conditions)
        tvPolicyLink.text = policyText.fromHtmlCompat()
        // Linkify marks plain web URLs; the LinkMovementMethod below is what makes taps on link
        // spans open them.
        Linkify.addLinks(tvPolicyLink, Linkify.WEB_URLS)
        tvPolicyLink.setLinksClickable(true)
        tvPolicyLink.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The form does not decide whether the data is valid; the presenter does, and it reports
     * problems through showValidationErrors.
     */
    private fun submitSignUp() {
        val signUpBody = signUpForm.toSignUpBody()
        presenter.onSignUpSubmit(signUpBody)
    }


    override fun showValidationErrors(errors: List<SignUpValidationError>) = signUpForm.showErrors(
        errors
    )

    /**
     * The when is an expression without else, so adding a field type without a case here fails to
     * compile.
     */
    private fun fieldOrder(signUpField: SignUpModelField): Int = when (signUpField) {
        SignUpModelField.FirstName -> 0
        SignUpModelField.LastName -> 1
        SignUpModelField.Email -> 2
        SignUpModelField.Password -> 3
        SignUpModelField.ConfirmPassword -> 4
    }

    /**
     * Every result is passed to both helpers before the base class sees it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookLoginHelper.handleActivityResult(requestCode, resultCode, data)
        googleLoginHelper.handleSignInActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView(view: View) {
        facebookLoginHelper.unregister()
        super.onDestroyView(view)
    }

    /**
     * The Snackbar is anchored to the coordinator container, not shown as a toast.
     */
    override fun showToast(message: String) {
        Snackbar.make(
            clSnackbarContainer,
            message,
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * The same count fills both format strings; for example, 50 is inserted into each. When
     * resources is null, both texts become null.
     */
    override fun showRegistrationPoints(points: Int) {
        tvCheckOneTitle.text = resources?.getString(R.string.a_n_points_to_purchase_exclusive, points)
        tvLoyaltyLabel.text = resources?.getString(R.string.claimYourFirstNPoints, points)
    }
    /**
     * Making the overlay clickable lets it catch taps meant for the views beneath while it fades
     * in over 200 ms.
     */
    override fun showLoading() {
        loadingView.isClickable = true
        loadingView.animate().alpha(1f)
            .setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    /**
     * Reverses showLoading: the overlay stops catching taps and fades to alpha 0 over 200 ms.
     */
    override fun navigateToNextScreen() {
        loadingView.isClickable = false
        loadingView.animate().alpha(0f)
            .setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }


    /**
     * Needs signUpForm, which exists only after onViewBound has run bindListeners.
     */
    override fun showSignUpData(model: SignUpBody) {
        signUpForm.fillForm(model)
    }

    companion object {
        /**
         * The keys are prefixed with the class name so they stay distinct inside a shared bundle.
         */
        private const val KEY_FLOW_ID = "SignUpController.flowId"
        private const val KEY_SCREEN_TYPE = "SignUpController.screenType"
        private const val KEY_IS_FOR_LOYALTY = "SignUpController.isForLoyalty"
    }
}
