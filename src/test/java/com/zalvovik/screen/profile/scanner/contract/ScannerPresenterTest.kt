/*
 * Calls ScannerPresenter.update with a camera permission result on a fresh ScannerState and checks
 * the state and command for three outcomes. Every collaborator is a proxy that returns null for
 * every call. ProgramBuilder gets the trampoline scheduler, so anything it schedules runs on the
 * calling thread.
 */
package com.zalvovik.screen.profile.scanner.contract

import android.Manifest
import com.tbruyelle.rxpermissions2.Permission
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.cart2.OfflineCartSync
import com.zalvovik.domain.cart2.StoreMatcher
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.domain.repository.MapRepository
import com.zalvovik.domain.repository.OfflineStoreRepository
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.offline.store.command.GoBackCmd
import com.zalvovik.screen.profile.scanner.messages.PermissionsResultMsg
import com.zalvovik.screen.profile.scanner.messages.ScannerState
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ScannerPresenterTest {

    /**
     * Builds an interface proxy whose every method returns null; it only stands in for
     * collaborators these update calls are expected not to use.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * The same cart and product repository proxies go both to the presenter and to StoreMatcher
     * and OfflineCartSync.
     */
    private val presenter = unused<CartRepository>().let { cart ->
        unused<ProductRepository>().let { stores ->
            ScannerPresenter(unused<ScannerView>(), ProgramBuilder(Schedulers.trampoline()), unused<Navigator>(),
                unused<SessionStore>(), stores, unused<MapRepository>(), unused<OfflineStoreRepository>(), cart,
                StoreMatcher(cart, stores), OfflineCartSync(cart), unused<AnalyticsTracker>())
        }
    }

    /**
     * Each call starts from a new ScannerState, so the three cases do not affect one another.
     */
    private fun camera(granted: Boolean, rationale: Boolean) =
        presenter.update(PermissionsResultMsg(Permission(Manifest.permission.CAMERA, granted, rationale)), ScannerState())

    @Test
    fun cameraAnswerOpensTheScannerClosesOnDenialOrOffersTheSettings() {
        val (scanning, _) = camera(granted = true, rationale = false)
        assertTrue(scanning.showScanner)

        // Denied with a rationale: the scanner is left through GoBackCmd.
        assertEquals(GoBackCmd, camera(granted = false, rationale = true).second)

        // Denied without a rationale, which Android reports once further requests are blocked: no
        // command is issued, and the state records the denial so the scanner can point to the
        // settings.
        val (blocked, cmd) = camera(granted = false, rationale = false)
        assertEquals(NoCommand, cmd)
        assertTrue(blocked.isCameraPermissionDenied())
    }
}
