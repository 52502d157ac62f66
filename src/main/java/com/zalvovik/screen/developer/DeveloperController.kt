/*
 * Shows a developer screen: a RecyclerView list of diagnostic values and toggles, built once from
 * preferences, SDKs and system settings when the view is bound. Callbacks set on the single
 * adapter send toggle changes to preference writes, title clicks to navigation, value clicks to
 * the clipboard, and action clicks to an environment picker. Picking a different environment logs
 * the user out, stores the new environment, then clears the cart, orders and both lists in
 * parallel on an IO thread before restarting the process. Injection must run before the list is
 * loaded, because loading reads the injected preferences.
 */
package com.zalvovik.screen.developer

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import butterknife.BindView
import com.adjust.sdk.Adjust
import com.zalvovik.R
import com.zalvovik.domain.model.Environment
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.domain.repository.OrderRepository2
import com.zalvovik.domain.repository.PaymentRepository
import com.zalvovik.domain.repository.SellerRepository
import com.zalvovik.domain.repository.WishlistRepository
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.ScreenUtils
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.base.BaseController
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DeveloperController : BaseController() {
    @Inject
    lateinit var userPrefs: AppPreferences2

    @Inject
    lateinit var appPrefs: AppPreferences

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var paymentRepository: PaymentRepository

    @Inject
    lateinit var ordersRepository: OrderRepository2

    @Inject
    lateinit var wishlistRepository: SellerRepository

    @Inject
    lateinit var recentProductsRepository: WishlistRepository

    @Inject
    lateinit var cartRepository: CartRepository

    @Inject
    lateinit var navigator: Navigator

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * One adapter instance; its items and all four callbacks are assigned in onViewBound.
     */
    private val adapter = DeveloperListAdapter()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.controller_developer, container, false)

    @SuppressLint("HardwareIds", "InflateParams")
    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Must come before any use of the injected lateinit fields below; reading them earlier
        // throws UninitializedPropertyAccessException.
        controllerComponent.bind(this)

        toolbar.setNavigationOnClickListener { router.handleBack() }

        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter

        loadDebugItems(view.context)

        // Dispatches on the item's type string; a type not listed here changes nothing.
        adapter.onCheckedChange = { item, isChecked ->
            when (item.type) {
                "onboarding" -> {
                    // Checking sets the open count to 0 and clears the onboarding flag; unchecking
                    // sets 1 and marks it passed. This matches loadDebugItems, which shows the
                    // toggle as checked only when the count is 0.
                    userPrefs.setMainScreenOpenCount(if (isChecked) 0 else 1)
                    appPrefs.isOnboardingPassed = !isChecked
                }
                "inStoreMode" -> userPrefs.setInStoreModeEnabledManually(isChecked)
                "resources" -> {
                    appPrefs.isShowStringResourceNames = isChecked
                    // The flag is stored first because restartApplication kills the process right
                    // after.
                    restartApplication()
                }
            }
        }

        // Any action click opens the environment dialog, whichever item was clicked.
        adapter.onActionClick = {
            showEnvironmentDialog()
        }

        // Only the "ab_testing" type navigates; title clicks on other items do nothing.
        adapter.onTitleClick = { item ->
            when (item.type) {
                "ab_testing" -> navigator.goToAbTesting()

            }
        }

        // Copies the item's value with its title as the clip label; if the clipboard service is
        // missing, the safe cast skips the copy, but the toast still shows.
        adapter.onValueClick = { item ->
            val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText(item.title, item.value)
            clipboard?.primaryClip = clip

            Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("HardwareIds")
    private fun loadDebugItems(context: Context) {
        // Summary of the stored environment, shown as one value with one line per entry.
        val env = appPrefs.fmEnvironment
        val environment = listOf(
                "ApiUrl: ${env.apiUrl}",
                "SiteUrl: ${env.storeUrl}",
                "Stripe key: ${env.publishableKey.take(8)}***********"
        )
        val environmentItem = ValueItem(title = "Environment", value = environment.joinToString("\n"))
        // Missing tokens and IDs fall back to a placeholder text or an empty string, so every row
        // has a value.
        val fuser = FuserItem(title = "fuser", value = userPrefs.getAuthToken() ?: "no value :(")
        val accessToken = KeyValueItem("Access token", userPrefs.getAccessToken().get()?.token ?: "")
        val firebaseToken = KeyValueItem("Firebase token", FirebaseInstanceId.getInstance().getToken() ?: "")
        // Reads the secure ANDROID_ID setting, which is why the HardwareIds lint check is
        // suppressed.
        val deviceId = KeyValueItem("DeviceId", Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
        val testingParams = ActionItem("ab_testing", "A/B Testing Params")
        val user = KeyValueItem("User", userPrefs.getUser()?.toString() ?: "Anonymous")
        val adjustId = KeyValueItem("Adjust Adid", Adjust.getAdid() ?: "")
        val appVersion = KeyValueItem("App Version", ScreenUtils.formatVersion(true, resourceManager))

        val onboarding = ToggleItem(
                type = "onboarding",
                title = "Show onboarding again",
                checked = userPrefs.getMainScreenOpenCount() == 0
        )
        val showResourceNames = ToggleItem(
                type = "resources",
                title = "Show resource names",
                checked = appPrefs.isShowStringResourceNames
        )
        val inStoreMode = ToggleItem(
                type = "inStoreMode",
                title = "Enable in store mode",
                checked = userPrefs.isInStoreModeEnabledManually()
        )

        // This list order, not the declaration order above, is the display order; for example, the
        // access token appears after the A/B testing entry.
        adapter.items = (listOf(
                environmentItem,
                fuser,
                firebaseToken,
                deviceId,
                testingParams,
                accessToken,
                user,
                adjustId,
                appVersion,
                showResourceNames,
                onboarding,
                inStoreMode
        ))
    }

    private fun showEnvironmentDialog() {
        // Does nothing if the controller currently has no view.
        val view = view ?: return
        val env = appPrefs.fmEnvironment
        // Maps the stored name to its radio index in the array passed to setSingleChoiceItems; for
        // example, TESTING gives 1, and an unknown name preselects 0, which is STAGE.
        val index = env.name.let {
            when (it) {
                Environment.STAGE.name -> 0
                Environment.TESTING.name -> 1
                Environment.PRODUCTION.name -> 2
                else -> 0
            }
        }

        AlertDialog.Builder(view.context)
                .setTitle("Choose environment")
                .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.dialog_ok) { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        val selectedName = (dialog as AlertDialog)
                        // The single-choice listener is null, so the checked row of the dialog's
                        // list view is the only record of the user's pick; it holds the
                        // environment name as a String.
                        val selected = selectedName.listView.adapter.getItem(selectedName.listView.checkedItemPosition) as String

                        // Picking the current environment again closes the dialog with no changes.
                        if (selected != env.name) {
                            // Clear session and preferences
                            userPrefs.setAuthCredentials(UserSession.LoggedOut)
                            // Auth state is cleared before the environment switches, so no
                            // credentials carry over to the new environment.
                            userPrefs.clearAuthToken()
                            userPrefs.setSignupMethod("")
                            appPrefs.sentPushToken = ""

                            // Set environment
                            appPrefs.fmEnvironment = Environment.valueOf(selected)

                            // Called after the new environment is stored.
                            paymentRepository.refreshPaymentMethods()

                            // merge runs the four clears concurrently and completes only when all
                            // of them finish. doOnComplete sits before onErrorComplete, so if any
                            // clear fails, the error is logged and swallowed, and no restart
                            // happens.
                            val disposable = Completable.merge(listOf(
                                    cartRepository.clearCart(PurchaseType.Online),
                                    ordersRepository.cancelAllOrders(),
                                    wishlistRepository.clear(),
                                    recentProductsRepository.clearWishlist()
                            ))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnComplete { restartApplication() }
                                    .doOnError { timber.log.Timber.e(it) }
                                    .onErrorComplete()
                                    .subscribe()

                            disposable.bind()
                        }
                    }
                }
                .setSingleChoiceItems(arrayOf(Environment.STAGE.name, Environment.TESTING.name, Environment.PRODUCTION.name), index, null)
                .show()
    }

    // Schedules the launch activity shortly in the future, then kills the current process
    private fun restartApplication() {
        // Without an attached activity, nothing is scheduled or killed.
        val activity = activity ?: return
        val mStartActivity = activity.baseContext.packageManager.getLaunchIntentForPackage(activity.baseContext.packageName)
        // Clears activities above the launch activity when the relaunch starts.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code of the PendingIntent; with FLAG_CANCEL_CURRENT, an earlier one with the
        // same code is cancelled and replaced.
        val mPendingIntentId = 123456
        val mPendingIntent = PendingIntent.getActivity(activity, mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT)
        val mgr = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Sets a wall-clock alarm 100 ms ahead, which must be scheduled before the process dies so
        // the system can relaunch the app.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent)
        android.os.Process.killProcess(android.os.Process.myPid())
        // Runs only if killProcess has not already ended the process.
        System.exit(0)
    }
}
