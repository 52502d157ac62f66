/*
 * Renders the profile settings screen and passes user actions to SettingsPresenter, which answers
 * through the SettingsView methods implemented here. setupComponent injects the presenter and
 * navigator, then onViewBound attaches listeners. Most rows forward a SettingsItem to the
 * presenter, while the support row opens a web view through the navigator directly. The presenter
 * pushes state back by setting row descriptions and visibility, opening the gender dialog,
 * prompting for geo settings or running the developer-reveal animation. The vShadow overlay is
 * shared by that animation and by a no-op listener that swallows taps while it is visible.
 */
package com.zalvovik.screen.profile.settings.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.support.design.widget.Snackbar
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextView

import butterknife.BindView

import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.isPriorityCountry
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.user.Gender
import com.zalvovik.screen.address.PhoneOrCountryMode
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.core.view.animation.AnimationEndListener
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.countries.CountrySelectionListener
import com.zalvovik.screen.currencies.view.controller.CurrencyChooseListener
import com.zalvovik.screen.profile.settings.command.SettingsPresenter
import com.zalvovik.screen.profile.settings.injection.SettingsViewProvider
import com.zalvovik.screen.profile.settings.state.SettingsItem
import com.zalvovik.screen.widget.profileitem.ProfileItemView

import java.util.Currency

import javax.inject.Inject

class SettingsController :
    BaseController2(),
    CurrencyChooseListener,
    CountrySelectionListener,
    SettingsView {

    @Inject lateinit var navigator: Navigator
    @BindView(R.id.vShadow) lateinit var vShadow: View
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.tvVersion) lateinit var tvVersion: TextView
    @BindView(R.id.pivOrders) lateinit var pivOrders: ProfileItemView
    @BindView(R.id.pivSignOut) lateinit var pivSignOut: ProfileItemView
    @BindView(R.id.pivLegal) lateinit var pivLegal: ProfileItemView
    @BindView(R.id.pivAddresses) lateinit var pivAddresses: ProfileItemView
    @BindView(R.id.pivDeveloper) lateinit var pivDeveloper: ProfileItemView
    @BindView(R.id.pivContactUs) lateinit var pivContactUs: ProfileItemView
    @BindView(R.id.pivChooseGender) lateinit var pivChooseGender: ProfileItemView
    @BindView(R.id.pivChooseCountry) lateinit var pivChooseCountry: ProfileItemView
    @BindView(R.id.pivInviteFriend) lateinit var pivInviteFriend: ProfileItemView
    @BindView(R.id.pivChooseCurrency) lateinit var pivChooseCurrency: ProfileItemView
    @BindView(R.id.pivGeoPermission) lateinit var pivGeoPermission: ProfileItemView

    @Inject lateinit var presenter: SettingsPresenter

    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId(): Int
        = R.layout.controller_settings

    override fun setupComponent() {
        getActivityComponent()
            .plus(SettingsViewProvider(this))
            .inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        bindClicks()
        // Tapping the geo-permission row reports a dismissal to the presenter rather than an item
        // click.
        pivGeoPermission.setOnClickListener { presenter.onDismissed() }
        // Consumes clicks while the overlay is shown
        vShadow.setOnClickListener(NoOpClickListener)
    }

    /**
     * Shows a long snackbar whose action opens the system app-details page for this package. It
     * returns silently if the view or activity is already gone.
     */
    override fun showGeoSettingsPrompt() {
        val view = this.view ?: return
        val activity = this.activity ?: return
        Snackbar.make(view, R.string.geo_location_go_to_settings, Snackbar.LENGTH_LONG)
            .apply {
                setAction(R.string.action_settings) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .apply { data = Uri.fromParts("package", activity.packageName, null) }
                    // The request code is registered before the activity is launched with it, so
                    // the returning result can be matched to this controller.
                    registerForActivityResult(GEO_SETTINGS_REQUEST_CODE)
                    startActivityForResult(intent, GEO_SETTINGS_REQUEST_CODE)
                }
            }
            .show()
    }

    /**
     * Each row maps to one SettingsItem passed to presenter.onItemClicked. The version label has
     * its own presenter hook, and the contact row bypasses the presenter.
     */
    private fun bindClicks() {
        pivInviteFriend.setOnClickListener { presenter.onItemClicked(SettingsItem.INVITE_FRIEND) }
        pivOrders.setOnClickListener { presenter.onItemClicked(SettingsItem.ORDERS) }
        pivAddresses.setOnClickListener { presenter.onItemClicked(SettingsItem.ADDRESS) }
        pivChooseCountry.setOnClickListener { presenter.onItemClicked(SettingsItem.COUNTRY) }
        pivChooseCurrency.setOnClickListener { presenter.onItemClicked(SettingsItem.CURRENCY) }
        pivContactUs.setOnClickListener {
            // Opens the help-desk page in a web view titled with the customer support string, with
            // needToProceed set to true.
            navigator.navigateToWebView(
                url = HELP_DESK_URL,
                title = R.string.customer_support,
                needToProceed = true)
        }
        pivLegal.setOnClickListener { presenter.onItemClicked(SettingsItem.LEGAL) }
        pivSignOut.setOnClickListener { presenter.onItemClicked(SettingsItem.SIGN_OUT) }
        tvVersion.setOnClickListener { presenter.onVersionClicked() }
        pivChooseGender.setOnClickListener { presenter.onItemClicked(SettingsItem.CHOOSE_GENDER) }
        pivDeveloper.setOnClickListener { presenter.onItemClicked(SettingsItem.DEVELOPER) }
    }

    /**
     * Without animation, this only toggles the developer row. With animation, it runs a timed
     * sequence: a 200 ms fade-in of the overlay, then the row appears, then a 500 ms pause and a
     * 1500 ms fade-out. Finally the overlay hides and presenter.onAccountClicked is called, about
     * 2.2 s after the start.
     */
    override fun setDeveloperVisible(visible: Boolean, animate: Boolean) {
        if (animate) {
            // Fade the overlay in, reveal the developer item, then fade the overlay out

            val endAnim = AlphaAnimation(1f, 0f)
            endAnim.duration = 1500
            endAnim.interpolator = LinearInterpolator()
            endAnim.setAnimationListener(object : AnimationEndListener() {
                override fun onAnimationEnd(animation: Animation) {
                    vShadow.hide()
                    presenter.onAccountClicked()
                }
            })

            val startAnim = AlphaAnimation(0f, 1f)
            startAnim.duration = 200
            startAnim.interpolator = LinearInterpolator()
            startAnim.setAnimationListener(object : AnimationEndListener() {
                override fun onAnimationEnd(animation: Animation) {
                    pivDeveloper.setVisible()
                    vShadow.postOnAnimationDelayed({ vShadow.startAnimation(endAnim) }, 500L)
                }
            })

            // The overlay must be visible before its animation starts. While it is shown, its
            // no-op listener blocks taps on the rows beneath.
            vShadow.setVisible()
            vShadow.startAnimation(startAnim)

        } else {
            pivDeveloper.setVisible(visible)
        }
    }

    /**
     * Does nothing while the controller is detached. If isPriorityCountry returns true for the
     * name, the addresses and currency rows are hidden; otherwise both are shown. In both cases
     * the country name becomes the country row's description.
     */
    override fun showCountry(countryItem: CountryItem) {
        if (!isAttached) return
        pivAddresses.setVisible(!isPriorityCountry(countryItem.name))
        pivChooseCurrency.setVisible(!isPriorityCountry(countryItem.name))
        pivChooseCountry.description = countryItem.name
    }

    override fun setGender(gender: String) {
        pivChooseGender.description = gender
    }

    override fun setVersion(versionText: String) {
        tvVersion.text = versionText
    }

    override fun setSignOutVisible(visible: Boolean) {
        pivSignOut.setVisible(visible)
    }

    /**
     * Offers three choices whose order must match genderToIndex and indexToGender, with the
     * current gender preselected. Picking a choice reports it and closes the dialog at once.
     * Cancel, back or an outside tap closes the dialog without calling the presenter.
     */
    override fun showGenderDialog(userGender: Gender) {
        val activity = this.activity ?: return
        AlertDialog.Builder(activity).apply {
            val male = activity.getString(R.string.for_men)
            val female = activity.getString(R.string.for_women)
            val unknown = activity.getString(R.string.not_selected_gender_title)
            val cancel = activity.getString(R.string.cancel)
            setSingleChoiceItems(arrayOf(male, female, unknown), genderToIndex(userGender)) { di, i ->
                presenter.onGenderSelected(indexToGender(i))
                di.dismiss()
            }
            setNegativeButton(cancel, NoOpDialogListener)
            setCancelable(true)
            setTitle(R.string.display_products)
        }.create().show()
    }

    /**
     * Maps a gender to its position in the dialog list, for example FEMALE to 1. The when covers
     * all three values, so no else branch is needed.
     */
    private fun genderToIndex(gender: Gender): Int = when (gender) {
        Gender.MALE -> 0
        Gender.FEMALE -> 1
        Gender.UNKNOWN -> 2
    }

    /**
     * Reverses genderToIndex for 0 and 1. Any other index, including 2, yields UNKNOWN.
     */
    private fun indexToGender(index: Int): Gender = when (index) {
        0 -> Gender.MALE
        1 -> Gender.FEMALE
        else -> Gender.UNKNOWN
    }

    /**
     * currency.key must be an ISO 4217 code, or Currency.getInstance throws
     * IllegalArgumentException. The symbol follows the default locale, so USD may appear as $ or
     * US$.
     */
    override fun showCurrencySymbol(currency: CurrencyItem) {
        val currencyInstance = Currency.getInstance(currency.key)
        val symbol = currencyInstance.symbol
        pivChooseCurrency.description = symbol
    }

    /**
     * Callback from the currency chooser; the selection goes to the presenter unchanged.
     */
    override fun onCurrencyChosen(currency: CurrencyItem) {
        presenter.selectCurrency(currency)
    }

    override fun setGeoPermissionVisible(visible: Boolean) {
        pivGeoPermission.setVisible(visible)
    }

    companion object {
        private const val HELP_DESK_URL = "https://helpdesk.example/kb/retail-support"
        /**
         * Used by both the register call and the start call in showGeoSettingsPrompt, so the two
         * always refer to the same request.
         */
        private const val GEO_SETTINGS_REQUEST_CODE = 1244
    }

    override fun onCountrySelected(country: CountryItem, mode: PhoneOrCountryMode) {
    }
}
