/*
 * Prepares the process at launch. It builds the dependency graph, injects its own fields, and then
 * starts push, analytics, crash reporting, image loading and a recurring background job.
 * Everything that reads an injected field must run after the inject call. Slower SDK setup is
 * wrapped in Completables, merged and subscribed on the io scheduler, so onCreate returns without
 * waiting for them. Two nested helpers receive Rx errors that nobody handled and Adjust's activity
 * pause and resume events.
 */
package com.zalvovik

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.support.multidex.MultiDex
import android.support.v7.app.AppCompatDelegate
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.amplitude.api.Amplitude
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.beta.Beta
import com.crashlytics.android.core.CrashlyticsCore
import com.zalvovik.di.factories.PerformanceTraces
import com.zalvovik.di.ApplicationComponent
import com.zalvovik.di.DaggerAppComponent
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.AppPreferences2 as UserPrefs
import com.zalvovik.domain.screenfactory.TokenSync
import com.zalvovik.scheduler.ViewedProductsSenderService
import com.zalvovik.screen.core.rx.CallbackObserver
import com.zalvovik.utils.CrashHandler
import com.zalvovik.utils.LocationPermissionChecker
import com.zalvovik.utils.withExecutionWindow
import com.facebook.FacebookSdk
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.firebase.jobdispatcher.Constraint
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.Lifetime
import com.pushwoosh.Pushwoosh
import com.pushwoosh.location.PushwooshLocation
import com.pushwoosh.notification.PushwooshNotificationSettings
import com.squareup.leakcanary.LeakCanary
import io.branch.referral.Branch
import io.fabric.sdk.android.Fabric
import io.fabric.sdk.android.InitializationCallback
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone
import javax.inject.Inject
import net.danlew.android.joda.JodaTimeAndroid
import okhttp3.OkHttpClient
import org.joda.time.DateTimeZone

class FMApplication : Application() {

    /**
     * Assigned in onCreate. Reading it earlier throws, and it is never set in LeakCanary's
     * analyzer process.
     */
    lateinit var appComponent: ApplicationComponent

    @Inject
    lateinit var okHttp: OkHttpClient

    @Inject
    lateinit var firebaseJobDispatcher: FirebaseJobDispatcher

    @Inject
    lateinit var firebaseUpdateTokenUseCase: TokenSync

    @Inject
    lateinit var appRepository: AppPreferences

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var performanceTracer: PerformanceTraces

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext so secondary dex files are loaded before onCreate touches
        // classes that live in them.
        MultiDex.install(this)
    }

    @SuppressLint("HardwareIds")
    override fun onCreate() {
        super.onCreate()

        // Nothing to set up in LeakCanary's heap analyzer process
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // In this process appComponent and every injected field remain unset.
            return
        }

        Log.d("trace", "on create start")

        CrashHandler.register(this)
        FacebookSdk.setLimitEventAndDataUsage(this, true)

        appComponent = DaggerAppComponent.builder()
                .context(this)
                .build()
        // Fills every @Inject field; the tracer, preferences, dispatcher, token sync and OkHttp
        // client used below depend on this line.
        appComponent.inject(this)

        performanceTracer.coldStart.start()
        performanceTracer.fromStartToFeed.start()

        Pushwoosh.getInstance().registerForPushNotifications()
        PushwooshNotificationSettings.setMultiNotificationMode(true)
        // Location tracking starts only if permission was already granted; nothing here requests
        // it.
        if (LocationPermissionChecker.hasLocationPermission(this)) {
            PushwooshLocation.startLocationTracking()
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Waits at most 1000 ms for the Play Store referrer check.
        Branch.setPlayStoreReferrerCheckTimeout(1000)

        // Installed before any Rx work below, so errors with no subscriber handler go to
        // Crashlytics instead of RxJava's default, which passes them to the thread's uncaught
        // exception handler.
        RxJavaPlugins.setErrorHandler(RxUncaughtErrorHandler)

        userPrefs.resetTimePeriods()

        updateFirebaseToken()

        initFresco()

        scheduleViewedProductsJob()

        // Each source is a synchronous runnable, so merge runs them in list order on one io
        // thread. onErrorComplete keeps a failing step from ending the merge and skipping the
        // steps after it.
        Completable.merge(listOf(
                Completable.fromRunnable {
                    JodaTimeAndroid.init(this)
                    // Makes Joda's default zone match the JVM's default TimeZone.
                    DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
                }.onErrorComplete(),
                Completable.fromRunnable { initAdjust() }.onErrorComplete(),
                createCrashlyticsInit().onErrorComplete().andThen(Completable.fromRunnable {
                    Crashlytics.log("send install date: ${userPrefs.isInstallDateSent()}")
                }),
                Completable.fromRunnable {
                    // Branch and Amplitude share one runnable, so if Branch throws, Amplitude is
                    // not initialised.
                    Branch.getAutoInstance(this, "YOUR_BRANCH_KEY")
                    initAmplitude()
                }.onErrorComplete(),
                Completable.fromRunnable {
                    userPrefs.disableDeveloperMode()
                }.onErrorComplete()))
                .subscribeOn(Schedulers.io())
                .subscribe()

        // Notification channels exist only from API 26. The "default" channel is created on the
        // first launch; later launches find it and leave it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)
            try {
                if (manager!!.getNotificationChannel("default") == null) {
                    manager.createNotificationChannel(NotificationChannel("default",
                            "default", NotificationManager.IMPORTANCE_HIGH))
                }
            } catch (e: RemoteException) {
                timber.log.Timber.e(e)
            }

        }

        Log.d("trace", "on create end")
    }

    /**
     * Builds Crashlytics with the core kit enabled plus Beta and starts Fabric only when
     * subscribed. CrashHandler.installHandler runs only from the success callback, and failure is
     * ignored.
     */
    private fun createCrashlyticsInit(): Completable {
        return Completable.fromRunnable {
            val crashCore = Crashlytics.Builder()
                    .core(CrashlyticsCore.Builder()
                            .disabled(false).build())
                    .beta(Beta())
                    .build()
            Fabric.with(
                    Fabric.Builder(this@FMApplication)
                            .kits(crashCore)
                            .initializationCallback(object : InitializationCallback<Fabric> {
                                override fun success(fabric: Fabric) {
                                    CrashHandler.installHandler()
                                }

                                override fun failure(e: Exception?) {

                                }
                            })
                            .build())
        }
    }

    /**
     * Global Rx error sink: logs a marker line and then the throwable to Crashlytics, without
     * rethrowing.
     */
    object RxUncaughtErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logUncaughtError(t)
        }

        private fun logUncaughtError(e: Throwable) {
            Crashlytics.log("RxJavaPlugins: Uncaught exception")
            Crashlytics.logException(e)
        }
    }

    @SuppressLint("HardwareIds")
    private fun initAmplitude() {
        // ANDROID_ID becomes Amplitude's device id, which is why HardwareIds is suppressed.
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        Amplitude.getInstance()
                .initialize(this, "YOUR_AMPLITUDE_API_KEY")
                .enableLogging(false)
                .setEventUploadThreshold(2)
                .setEventUploadPeriodMillis(30000)
                .enableForegroundTracking(this)
                .setDeviceId(androidId)
    }

    private fun initAdjust() {
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = "production"

        val config = AdjustConfig(this, appToken, environment)
        // Adjust logging is silenced; events are buffered and still sent while the app is in the
        // background.
        config.setLogLevel(LogLevel.SUPRESS)
        config.setEventBufferingEnabled(true)
        config.setSendInBackground(true)
        config.setAppSecret(BuildConfig.ADJUST_SECRET_ID, BuildConfig.ADJUST_SECRET_INFO1,
                BuildConfig.ADJUST_SECRET_INFO2, BuildConfig.ADJUST_SECRET_INFO3, BuildConfig.ADJUST_SECRET_INFO4)
        Adjust.onCreate(config)
        // Adjust tracks sessions from per-activity resume and pause calls, which
        // AdjustActivityCallbacks forwards.
        registerActivityLifecycleCallbacks(AdjustActivityCallbacks())
    }

    /**
     * Runs on every launch. setReplaceCurrent swaps any job with the same tag instead of adding
     * another, and Lifetime.FOREVER keeps the job across reboots. It runs only when some network
     * is available.
     */
    private fun scheduleViewedProductsJob() {
        val errorCode = firebaseJobDispatcher.schedule(firebaseJobDispatcher.newJobBuilder()
                .setTag("viewed-products-sender")
                .setService(ViewedProductsSenderService::class.java)
                .setLifetime(Lifetime.FOREVER)
                .setRecurring(true)
                .setReplaceCurrent(true)
                .setConstraints(Constraint.ON_ANY_NETWORK)
                .withExecutionWindow(60)
                .build())
        // A failed schedule is only logged and startup continues.
        if (errorCode != FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS) {
            timber.log.Timber.w("ERror scheduling. Code=$errorCode")
        }
    }

    private fun initFresco() {
        // Fresco fetches images through the injected OkHttpClient, so it uses that client's
        // configuration.
        val config = OkHttpImagePipelineConfigFactory.newBuilder(this, okHttp).build()
        Fresco.initialize(this, config)
    }

    private fun updateFirebaseToken() {
        // Fire-and-forget: started once per process, with the outcome left to CallbackObserver.
        firebaseUpdateTokenUseCase.syncTokens().subscribe(CallbackObserver())
    }

    /**
     * Only resume and pause are forwarded to Adjust; the other lifecycle events do nothing.
     */
    class AdjustActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity?) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity?) {
            Adjust.onResume()
        }

        override fun onActivitySaveInstanceState(activity: Activity?, bundle: Bundle?) {
        }

        override fun onActivityStopped(activity: Activity?) {
        }

        override fun onActivityStarted(activity: Activity?) {
        }

        override fun onActivityDestroyed(activity: Activity?) {
        }

        override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {
        }
    }
}
