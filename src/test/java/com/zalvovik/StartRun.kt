package com.zalvovik

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.v4.content.FileProvider
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.facebook.soloader.SoLoader
import com.zalvovik.screen.activities.view.MainActivity
import com.google.gson.GsonBuilder
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.adapter.DateTimeDeserializer
import com.zalvovik.data.cloud.api.model.UpdateEmailSubscrirtionBody
import com.zalvovik.data.mapper.token.AccessTokenMapper
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.model.AccessToken
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.joda.time.DateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import timber.log.Timber
import stub.backend.BackendServer

/**
 * The README's start command: the backend stand-in, then the manifest's launcher activity as a launcher starts it. Each
 * screen the activity's router shows is printed; the last one is saved to target/start-<Screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {

    @Test
    fun start() {
        ShadowLog.stream = System.out // the app's log, for the start command only
        val (activity, shown) = launch { it.isNotEmpty() && it.last() != "SplashController" }
        val file = File("target/start-${shown.last()}.png")
        screenshot(activity.window.decorView, file)
        println("screenshot: $file")
        assertTrue(shown.toString(), shown.last() != "SplashController")
    }

    companion object {
        private var server: BackendServer? = null

        /** The backend stand-in on a free port, the app pointed at it; SoLoader without native libraries. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val s = BackendServer(0)
            server = s
            System.setProperty("zalvovik.backend", "127.0.0.1:${s.port}")
            SoLoader.setInTestMode()
            Timber.plant(Timber.DebugTree())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server?.stop()
        }

        /**
         * Launches the launcher activity of the manifest and lets the start run (main looper and background work)
         * until [done] holds for the screens shown so far and the last one has stayed a second, or 20 s pass.
         */
        fun launch(start: Intent? = null, done: (List<String>) -> Boolean): Pair<MainActivity, List<String>> {
            val app: Application = RuntimeEnvironment.getApplication()
            installProviders(app)
            val intent = start ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            // setup() in two steps, so the listener sees every screen after the one onCreate sets
            val controller = Robolectric.buildActivity(cls, intent).create()
            val activity = controller.get() as MainActivity
            val shown = mutableListOf<String>()
            var changedAt = System.currentTimeMillis()
            fun show(c: Controller?) {
                val name = c?.javaClass?.simpleName ?: return
                if (shown.lastOrNull() != name) {
                    shown += name
                    changedAt = System.currentTimeMillis()
                    println("screen: $name")
                }
            }
            activity.router.backstack.forEach { show(it.controller()) }
            activity.router.addChangeListener(object : ControllerChangeHandler.ControllerChangeListener {
                override fun onChangeStarted(to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup,
                                             handler: ControllerChangeHandler) = Unit

                override fun onChangeCompleted(to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup,
                                               handler: ControllerChangeHandler) = show(to)
            })
            controller.start().postCreate(null).resume().visible()
            val end = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < end && !(done(shown) && System.currentTimeMillis() - changedAt > 1_000)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
            return activity to shown
        }

        /** A user signed in as LoginUseCase leaves it, through the backend stand-in (demo@shop.example, opt-in answered). */
        fun signIn(optIn: Boolean = true, email: String = "demo@shop.example") {
            // LoginUseCase's steps against the stand-in: the password grant, then the current user as the session.
            var token: String? = null
            val cloud = cloud { token }
            val app = RuntimeEnvironment.getApplication() as FMApplication
            val accessToken = AccessTokenMapper.toDomain(cloud.login(email, "secret123", "password", "1", "x").blockingGet())
            token = accessToken.token
            app.userPrefs.setAccessToken(accessToken)
            app.userPrefs.setAuthCredentials(UserSession.LoggedIn(cloud.getCurrentUser().blockingGet().user))
            // the opt-in answered before: without it the splash sends a signed-in user to OptInController
            if (optIn) cloud.updateEmailSubscription(UpdateEmailSubscrirtionBody(email, true)).blockingAwait()
        }

        /** The backend stand-in's API as the app's CloudApi, at [baseUrl], with the bearer [token] gives, if any. */
        fun cloud(baseUrl: String = "http://${System.getProperty("zalvovik.backend")}/api/", token: () -> String? = { null }): CloudApi =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().apply { token()?.let { header("Authorization", "Bearer $it") } }.build())
                }.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeDeserializer()).create()))
                .build().create(CloudApi::class.java)

        /** The backend stand-in's answer to [method] on api/[path] (with the body [json]) as the signed-in user. */
        fun backend(method: String, path: String, json: String? = null): String {
            val token = ((RuntimeEnvironment.getApplication() as FMApplication).userPrefs.getAccessToken().get() as AccessToken?)?.token
            val body = json?.let { RequestBody.create(MediaType.parse("application/json"), it) }
            val req = Request.Builder().url("http://${System.getProperty("zalvovik.backend")}/api/$path")
                .method(method, body).header("Authorization", "Bearer $token").build()
            return OkHttpClient().newCall(req).execute().use { it.body()!!.string() }
        }

        /** Idles the main looper (and lets background work run) until [until] holds or [ms] pass. */
        fun runFor(ms: Long, until: () -> Boolean) {
            val end = System.currentTimeMillis() + ms
            while (System.currentTimeMillis() < end && !until()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }

        /** The texts of the visible text views under [v], in layout order. */
        fun texts(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        /** Robolectric leaves the manifest's content providers (the SDKs' start-up hooks, the FileProvider) to the test; each gets its manifest entry. */
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun installProviders(app: Application) {
            // a device starts each process with FileProvider's roots unread; the sandbox would keep an earlier test's data folder
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        }

        fun screenshot(view: View, file: File) {
            if (view.width == 0) {
                val dm = view.resources.displayMetrics
                view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY))
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            }
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
