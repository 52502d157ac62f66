/*
 * Hosts a Conductor router that shows every screen, plus a left navigation drawer whose header and
 * menu items are driven by MainPresenter. onCreate sets window flags and the theme, binds views,
 * builds the screen component from the application component and injects this activity into it,
 * then attaches the router and reports every controller change to the presenter. Drawer clicks,
 * header buttons, back presses and new intents go to the presenter, which calls back through the
 * NavigationView and DrawerView methods such as showUser, showPoints and lockDrawer. The component
 * and flow manager exist only from onCreate until onDestroy, and getActivityComponent and getFlow
 * throw outside that window.
 */
package com.zalvovik.screen.activities.view

import android.arch.lifecycle.Lifecycle
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.zalvovik.BuildConfig
import com.zalvovik.FMApplication
import com.zalvovik.R
import com.zalvovik.di.session.UserStatsStore
import com.zalvovik.data.cloud.api.model.User
import com.zalvovik.di.ScreenComponent
import com.zalvovik.domain.repository.MapRepository
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.activities.components.MainPresenter
import com.zalvovik.screen.activities.components.NavigationView
import com.zalvovik.screen.activities.di.ActivityModule
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.provider.Provider
import com.zalvovik.screen.core.view.widget.NavigationMenuItemView
import com.zalvovik.screen.flow.FlowManager
import com.zalvovik.screen.main.main.presenter.DrawerView
import com.zalvovik.screen.splash.view.SplashController
import com.zalvovik.utils.AppUtils
import com.zalvovik.utils.KeyboardUtils
import com.zalvovik.utils.addOnDrawerOpenedListener
import com.zalvovik.utils.presentation.TextResourceFactory
import javax.inject.Inject

class MainActivity : AppCompatActivity(), NavigationView, Provider<ScreenComponent>, DrawerView {
    @Inject
    lateinit var presenter: MainPresenter
    /**
     * Synced on every onResume.
     */
    @Inject
    lateinit var permissionRepository: MapRepository
    @Inject
    lateinit var sessionStore: SessionStore
    @Inject
    lateinit var appPrefs: AppPreferences

    @BindView(R.id.drawerLayout)
    lateinit var drawerLayout: DrawerLayout
    @Inject
    lateinit var resourceManager: ResourceManager

    /**
     * Sends its initial state only on a fresh start, not when the activity is recreated from saved
     * state.
     */
    @Inject
    lateinit var userPropertiesUpdater: UserStatsStore

    /**
     * Assigned in onCreate, so any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var router: Router

    /**
     * Stays null until onCreate builds it and is reset in onDestroy, so the !! in
     * getActivityComponent throws outside that span.
     */
    private var activityComponent: ScreenComponent? = null
    private var flow: FlowManager? = null

    /**
     * Read by getSystemService and false until onCreate computes it, so the inflation done by
     * setContentView in onCreate still gets the plain inflater.
     */
    private var resourceRenamingEnabled: Boolean = false

    @BindView(R.id.leftDrawer)
    lateinit var leftDrawer: View

    @BindView(R.id.menu_home)
    lateinit var menuHome: View

    @BindView(R.id.menu_orders)
    lateinit var menuOrders: View

    @BindView(R.id.menu_cart)
    lateinit var menuCart: View

    @BindView(R.id.menu_50_off)
    lateinit var menu50Off: View

    @BindView(R.id.menu_support)
    lateinit var menuSupport: View

    @BindView(R.id.menu_favorites)
    lateinit var menuFavorites: View

    @BindView(R.id.menu_branches)
    lateinit var menuBranches: View

    @BindView(R.id.menu_settings)
    lateinit var menuSetting: View

    @BindView(R.id.menu_notifications)
    lateinit var menuNotifications: View

    @BindView(R.id.menu_legal)
    lateinit var menuLegal: View

    @BindView(R.id.menu_barcode)
    lateinit var menuBarcode: View

    @BindView(R.id.navigationDrawerHeader)
    lateinit var vNavigationHeader: NavigationViewHeaderView

    @BindView(R.id.tvReportProblem)
    lateinit var tvReportProblem: View

    /**
     * Delegates to getActivityComponent, so callers hit the same NullPointerException before
     * onCreate or after onDestroy.
     */
    override fun provide() = getActivityComponent()

    fun getActivityComponent(): ScreenComponent {
        return activityComponent!!
    }

    fun getFlow(): FlowManager {
        return flow!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before setContentView so the layout is inflated with this theme.
        setTheme(R.style.Theme_ZalvoVik)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decor = window.decorView
            decor.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }

        setContentView(R.layout.activity_main)
        ButterKnife.bind(this)
        AppUtils.setFullscreen(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        flow = FlowManager(this)

        // Injection must happen here, before presenter, appPrefs and userPropertiesUpdater are
        // used below.
        activityComponent = (applicationContext as FMApplication).appComponent.createScreenComponent(ActivityModule(this))
        activityComponent?.inject(this)

        // Passing savedInstanceState lets the router restore its controller backstack when the
        // activity is recreated.
        router = Conductor.attachRouter(this, findViewById(R.id.changeHandlerFrameLayout), savedInstanceState)

        if (savedInstanceState == null) {
            userPropertiesUpdater.sendInitialState()
        }

        presenter.subscribeToData()

        // Resource name display is only possible in qa and debug builds
        resourceRenamingEnabled = BuildConfig.BUILD_TYPE in arrayOf("qa", "debug")
            && appPrefs.isShowStringResourceNames

        // The presenter hears each transition twice, once when it starts and once when it
        // completes.
        router.addChangeListener(object : ControllerChangeHandler.ControllerChangeListener {
            override fun onChangeStarted(
                to: Controller?,
                from: Controller?,
                isPush: Boolean,
                container: ViewGroup,
                handler: ControllerChangeHandler
            ) {
                presenter.onControllerPushed(to, isPush)
            }

            override fun onChangeCompleted(
                to: Controller?,
                from: Controller?,
                isPush: Boolean,
                container: ViewGroup,
                handler: ControllerChangeHandler
            ) {
                presenter.onMainScreenShown(to)
            }

        })

        // A restored router already has a root, so the splash screen is pushed only on a fresh
        // start.
        if (!router.hasRootController()) {
            val onboardingFlow = getFlow().createOnboardingFlow()
            router.setRoot(RouterTransaction.with(SplashController(onboardingFlow)))
        }

        bindMenuListeners()

        // Hides the soft keyboard each time the drawer finishes opening.
        drawerLayout.addOnDrawerOpenedListener { KeyboardUtils.hideKeyboard(this) }
    }

    // Hands out an inflater whose factory shows resource names when that mode is on
    override fun getSystemService(name: String): Any? {
        return if (LAYOUT_INFLATER_SERVICE == name && resourceRenamingEnabled) {
            // Any other service type under this name fails the cast and throws.
            val inflater: LayoutInflater = (super.getSystemService(name) as? LayoutInflater)
                ?: throw IllegalArgumentException("Should be LayoutInflater")
            // The factory swap applies only when the inflater already has both factories.
            // Otherwise the inflater is returned unchanged. The clone gets its own factory2, so
            // the inflater from super is not modified.
            if (inflater.factory != null && inflater.factory2 != null) {
                val clonnedInflater: LayoutInflater = inflater.cloneInContext(this@MainActivity)
                clonnedInflater.factory2 = TextResourceFactory(this, resourceManager)
                clonnedInflater
            } else inflater
        } else super.getSystemService(name)
    }

    override fun onStart() {
        super.onStart()
        // onStart passes true, while onNewIntent passes false for intents that arrive while the
        // activity is only paused.
        presenter.checkRoutingParameters(true)
    }

    override fun onResume() {
        super.onResume()
        presenter.stopStartupTrace()
        permissionRepository.sync()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so that later getIntent calls see it instead of the launch intent.
        setIntent(intent)
        // A stopped activity is in CREATED here, and the onStart that follows runs the check, so
        // checking only in STARTED avoids running it twice.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            presenter.checkRoutingParameters(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The router receives the result before the framework's own handling.
        router.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this)
    }

    override fun onDestroy() {
        // References are dropped before the presenter is released, so getActivityComponent and
        // getFlow throw from here on.
        activityComponent = null
        flow = null

        presenter.release()

        super.onDestroy()
    }

    /**
     * Resets every header field that showUser fills.
     */
    override fun showSignedOut() {
        vNavigationHeader.setAuth(false)
        vNavigationHeader.avatar = null
        vNavigationHeader.userName = ""
        vNavigationHeader.qrCodeUrl = null
    }

    override fun showUser(user: User, qrCodeUrl: String?) {
        vNavigationHeader.setAuth(true)

        // The format string receives the last name first and then the first name.
        vNavigationHeader.userName = getString(R.string.last_first_name, user.lastName, user.firstName)
        vNavigationHeader.avatar = user.avatarUrl
        vNavigationHeader.qrCodeUrl = qrCodeUrl
    }

    private fun bindMenuListeners() {
        menuHome.setOnClickListener(::onMenuItemClicked)
        menuOrders.setOnClickListener(::onMenuItemClicked)
        menuCart.setOnClickListener(::onMenuItemClicked)
        menuBranches.setOnClickListener(::onMenuItemClicked)
        menu50Off.setOnClickListener(::onMenuItemClicked)
        menuFavorites.setOnClickListener(::onMenuItemClicked)
        menuSupport.setOnClickListener(::onMenuItemClicked)
        menuSetting.setOnClickListener(::onMenuItemClicked)
        menuNotifications.setOnClickListener(::onMenuItemClicked)
        menuLegal.setOnClickListener(::onMenuItemClicked)
        menuBarcode.setOnClickListener(::onMenuItemClicked)
        menuSetting.setOnClickListener(::onMenuItemClicked)
        tvReportProblem.setOnClickListener { presenter.reportProblem() }

        vNavigationHeader.alreadyHaveAccountClickListener = { presenter.openFlow() }
        vNavigationHeader.btnGoToProfileClickListener = { presenter.openHome() }
        vNavigationHeader.btnSignUpClickListener = { presenter.openCompleteProfile() }
        vNavigationHeader.btnShowHowItWorksClickListener = { presenter.openMenuLogin() }
        vNavigationHeader.qrButtonClickListener = { presenter.openQrCode() }
    }

    /**
     * Every drawer menu item shares this handler. The presenter tells the items apart only by view
     * id.
     */
    private fun onMenuItemClicked(view: View) {
        presenter.onMenuItemSelected(view.id)
    }

    override fun showPoints(points: Int) {
        vNavigationHeader.points = points
    }

    override fun showRegistrationPoints(registrationPoints: Int) {
        vNavigationHeader.setRegistrationPoints(registrationPoints)
    }

    /**
     * Returns true when the router consumed the back press by popping or handling it in a
     * controller.
     */
    override fun handleBackPress(): Boolean = router.handleBack()

    override fun finishActivity() {
        // Finishes this activity and every activity below it in the task that shares its affinity.
        finishAffinity()
    }

    /**
     * The presenter decides what back does, given whether the drawer is open at that moment.
     */
    override fun onBackPressed() = presenter.onBackPressed(drawerLayout.isDrawerOpen(leftDrawer))

    override fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun isDrawerOpen(): Boolean = drawerLayout.isDrawerOpen(GravityCompat.START)

    override fun showMenuItemCounter(itemId: Int, count: Int) {
        val drawerItemView = findViewById<NavigationMenuItemView>(itemId)
        // The counter is visible only for a count above zero. An id with no matching view does
        // nothing.
        drawerItemView?.setActionLayoutVisibility(count > 0)
        // With a count of 3 the counter shows "3". With 0 the action layout is hidden but its text
        // is still set to "0".
        val counter = drawerItemView?.actionLayout?.findViewById<TextView>(R.id.drawer_item_counter)
        counter?.text = count.toString()
    }

    /**
     * LOCKED_CLOSED closes the drawer and blocks swipe-opening until unlockDrawer is called.
     */
    override fun lockDrawer() =    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    override fun unlockDrawer() = drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

    override fun clearIntent() {
        // Afterwards getIntent returns null, so a later routing check in onStart has no intent to
        // read.
        setIntent(null)
    }

    override fun showLeaveInStoreDialog() {

        // Yes hands control to the presenter's deeplink back handling, while No only dismisses the
        // dialog.
        AlertDialog.Builder(this)
            .setMessage(R.string.leave_in_store_ios)
            .setPositiveButton(R.string.yes
            ) { _, _ -> presenter.onBackFromDeeplink() }

            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object

}
