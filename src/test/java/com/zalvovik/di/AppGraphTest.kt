/*
 * Checks the dependency graph that FMApplication builds and the per-activity graph that
 * MainActivity creates from it. Objects taken from the application component must be the same
 * instance wherever they are injected. An object from one activity's component must be shared by
 * everything that component injects, and must differ between two activities. A second test opens
 * the cache database from ApplicationModule directly and checks two things. Re-subscribing to a
 * query gives the same rows after other queries ran in between, and an address saved without dates
 * reads back with a null createdAt.
 */
package com.zalvovik.di

import com.zalvovik.FMApplication
import com.zalvovik.InstallReceiver
import com.zalvovik.StartRun
import com.zalvovik.data.cache.entity.AddressEntity
import com.zalvovik.data.cache.entity.BadgeEntity
import com.zalvovik.data.cache.entity.LootboxEntity
import com.zalvovik.domain.preferences.SharedAppPreferences
import com.zalvovik.screen.activities.view.MainActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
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
        // The manifest's content providers are created first, as on a real start, before the graph
        // is used.
        StartRun.installProviders(app)
        assertTrue(app.appRepository is SharedAppPreferences)
        // Two receivers injected from the same appComponent let the test compare
        // application-scoped instances.
        val receivers = List(2) { InstallReceiver().also { r -> app.appComponent.inject(r) } }
        assertSame(app.userPrefs, receivers[0].userPreferences)
        assertSame(receivers[0].userPreferences, receivers[1].userPreferences)

        // setup() runs the whole lifecycle, so each activity builds its own activity component
        // before its fields are read.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(app.appRepository, first.appPrefs)
        // A bare MainActivity injected from the first activity's component must get that
        // component's updater instance, while the second activity's component holds another.
        val again = MainActivity().also { first.getActivityComponent().inject(it) }
        assertSame(first.userPropertiesUpdater, again.userPropertiesUpdater)
        assertNotSame(first.userPropertiesUpdater, second.userPropertiesUpdater)
    }

    @Test
    fun cacheQueriesRunAgainAfterOtherQueriesReadTheirOwnRowsAgain() {
        // The database comes from the module's provider, not from the app graph, so this test gets
        // its own instance.
        val db = ApplicationComponent.ApplicationModule().provideCacheDatabase(RuntimeEnvironment.getApplication())
        // All queries run on Schedulers.io() inside one callable, and the outer blockingGet waits
        // for the Triple they produce.
        val (first, again, addresses) = Single.fromCallable {
            db.addressDao().insert(AddressEntity("a1"))
            db.savedItemDao().insertAll(listOf(BadgeEntity("sale", "Sale", "", "", "", "", "", "", "en", true)))
            db.couponDao().insertAll(listOf(LootboxEntity(5, 1, "feed")))
            // badges and lootboxes are each built once; every blockingGet subscribes again and
            // runs the query again.
            val badges = db.savedItemDao().observeAll()
            val lootboxes = db.couponDao().loadPage("feed", 1)
            val first = listOf(badges.blockingGet(), lootboxes.blockingGet())
            // other queries with as many arguments run in between
            val addresses = db.addressDao().observeAll().blockingGet()
            // A query on the same DAO with another argument runs between the first and the
            // repeated reads, which must still return the "feed" rows.
            db.couponDao().loadPage("other", 1).blockingGet()
            Triple(first, listOf(badges.blockingGet(), lootboxes.blockingGet()), addresses)
        }.subscribeOn(Schedulers.io()).blockingGet()
        // The lists read before and after the other queries have to be equal.
        assertEquals(first, again)
        // an address saved without dates reads back without them
        assertNull(addresses.single { it.id == "a1" }.createdAt)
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
