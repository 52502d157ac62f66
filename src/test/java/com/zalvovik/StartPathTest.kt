/*
 * Launches the app the way a launcher does, through StartRun.launch, against one BackendServer
 * shared by both tests. The class-level hooks start that server once and stop it after the last
 * test. Each test checks which controller the start ends on: without a session it is
 * BecomeMemberController, and after StartRun.signIn has stored one it is MainController.
 */
package com.zalvovik

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Where the start leads: OnboardingFlow after the splash, from the app's launch. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    @Test
    fun newUserReachesBecomeMember() {
        // launch stops once the name is in the list and no new screen has come for a second, so
        // shown.last() tells whether anything followed it.
        val (_, shown) = StartRun.launch { "BecomeMemberController" in it }
        assertEquals("BecomeMemberController", shown.last())
    }

    @Test
    fun userSignedInThroughTheBackendReachesMain() {
        StartRun.signIn()
        val (_, shown) = StartRun.launch { "MainController" in it }
        assertEquals("MainController", shown.last())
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
