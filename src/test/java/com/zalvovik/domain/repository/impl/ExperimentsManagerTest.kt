/*
 * Exercises ExperimentsManager with a cloud client pointed at a local BackendServer that is
 * created for each test and stopped after it. The client attaches whatever token the field holds
 * at request time, so tests set it only once it is needed. The first test gets a token, syncs,
 * signs in an anonymous session and waits for experiment groups to appear as headers. It then
 * overrides them with one experiment. The second test lets a fetch fail for lack of a token, shown
 * by a new Crashlytics exception, and checks that a later session with a token still loads the
 * groups.
 */
package com.zalvovik.domain.repository.impl

import com.crashlytics.android.Crashlytics
import com.zalvovik.data.cache.store.PlaceholderCache
import com.zalvovik.data.cloud.api.model.RefreshTokenRequest
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.usecase.ExperimentsLoader
import com.zalvovik.firebase.FirebaseRemoteConfigSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.BackendServer
import com.zalvovik.StartRun
import java.util.concurrent.TimeUnit

/**
 * Experiments against the backend stand-in: sync ends before any are stored, a signed-in session
 * fetches the session's groups into the request headers, and the flags read the stored values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExperimentsManagerTest {

    private val server = BackendServer(0)
    private var token: String? = null
    /**
     * The lambda reads token on every request, so assigning token later changes the header of
     * later calls.
     */
    private val cloud = StartRun.cloud(server.baseUrl()) { token }

    @After
    fun stop() = server.stop()

    @Test
    fun signedInSessionFetchesExperimentsIntoHeaders() {
        token = cloud.refreshToken(RefreshTokenRequest("client_credentials", "id", "secret", "*")).blockingGet().accessToken
        val prefs = AppPreferences2(RuntimeEnvironment.getApplication())
        val manager = ExperimentsManager(FirebaseRemoteConfigSource(prefs), ExperimentsLoader(cloud),
            AuthRepositoryImpl(prefs), prefs, object : PlaceholderCache {})

        // blockingAwait returns false if sync has not completed within 5 seconds, which fails the
        // assertion.
        assertTrue(manager.sync().blockingAwait(5, TimeUnit.SECONDS))
        prefs.setAuthCredentials(UserSession.Anonymous("fuser-1"))
        // The empty map published before the fetch is skipped; the 10-second timeout fails the
        // test if no groups arrive.
        val headers = prefs.observeHeaders().filter { it.isNotEmpty() }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(setOf("feed", "checkout"), headers.keys)
        // The groups fetched for the session do not turn the flag on; only the override below
        // does.
        assertFalse(manager.isEnabled())

        // The override replaces the stored headers entirely: afterwards they hold just buyNowTest.
        manager.updateExperiments(mapOf("buyNowTest" to "buy_now_disabled"))
        assertTrue(manager.isEnabled())
        assertEquals(mapOf("buyNowTest" to "buy_now_disabled"), prefs.observeHeaders().blockingFirst())
    }

    @Test
    fun aFetchFailedAtOneLoginLeavesTheNextLoginLoadingExperiments() {
        val prefs = AppPreferences2(RuntimeEnvironment.getApplication())
        // The manager is not kept in a variable: everything after this line goes through prefs, so
        // the manager has to react to session changes on its own.
        ExperimentsManager(FirebaseRemoteConfigSource(prefs), ExperimentsLoader(cloud), AuthRepositoryImpl(prefs), prefs, object : PlaceholderCache {})
        // Counting the logged exceptions first lets the wait below detect the new one from the
        // refused fetch.
        val failed = Crashlytics.getLoggedExceptions().size
        prefs.setAuthCredentials(UserSession.Anonymous("fuser-1")) // no token yet: the backend refuses the fetch
        // Waits up to 10 seconds, running the main looper, until the failure has been logged.
        StartRun.runFor(10_000) { Crashlytics.getLoggedExceptions().size > failed }
        Thread.sleep(200)
        token = cloud.refreshToken(RefreshTokenRequest("client_credentials", "id", "secret", "*")).blockingGet().accessToken
        // A second anonymous session with another id, now with a token, is the next login that
        // must fetch again.
        prefs.setAuthCredentials(UserSession.Anonymous("fuser-2"))
        val headers = prefs.observeHeaders().filter { it.isNotEmpty() }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(setOf("feed", "checkout"), headers.keys)
    }
}
