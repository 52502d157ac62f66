package com.zalvovik.di

import com.zalvovik.FMApplication
import com.zalvovik.InstallReceiver
import com.zalvovik.StartRun
import com.zalvovik.domain.preferences.SharedAppPreferences
import com.zalvovik.screen.activities.view.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application graph as FMApplication builds it, and the screen graph each MainActivity creates from it. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @Test
    fun applicationAndActivityAreInjectedAndScopedObjectsAreOnePerScope() {
        val app = RuntimeEnvironment.getApplication() as FMApplication
        StartRun.installProviders(app)
        assertTrue(app.appRepository is SharedAppPreferences)
        val receivers = List(2) { InstallReceiver().also { r -> app.appComponent.inject(r) } }
        assertSame(app.userPrefs, receivers[0].userPreferences)
        assertSame(receivers[0].userPreferences, receivers[1].userPreferences)

        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(app.appRepository, first.appPrefs)
        val again = MainActivity().also { first.getActivityComponent().inject(it) }
        assertSame(first.userPropertiesUpdater, again.userPropertiesUpdater)
        assertNotSame(first.userPropertiesUpdater, second.userPropertiesUpdater)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartRun.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartRun.stopBackend()
    }
}
