/*
 * Drives CacheStateMachine through a real ProgramHost with a fake CacheLoader. The cache answer is
 * a replaceable Single, and the cloud answer is a SingleSubject that the test completes by hand.
 * Each loader call records the params it got. Both the host's ProgramBuilder and the io scheduler
 * run on trampoline, so start() runs update, commands and renders synchronously, and assertions
 * made right after start or after completing the subject see the settled state. JUnit builds these
 * fields anew for every test, so any change to cacheAnswer must come before start().
 */
package com.zalvovik.screen.core.cache

import com.zalvovik.elm.FilterContract
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.screen.core.paging.ProgramHost
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test

/**
 * The program rules (update to a new state, commands run and their messages fed back, render,
 * dispose) through CacheStateMachine hosted by ProgramHost.
 */
class CacheStateMachineProgramTest {

    // the program runs commands on the io scheduler: here on the test's thread
    @Before fun ioOnTheTestThread() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    /**
     * Restores the default io scheduler so the trampoline handler does not carry over into other
     * test classes.
     */
    @After fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Holds every state passed to render, in order; the tests compare its first and last entries
     * with host.getState().
     */
    private val rendered = mutableListOf<CachedEntityState<String, Int>>()
    private val view = object : FilterContract<CachedEntityState<String, Int>> {
        override fun render(state: CachedEntityState<String, Int>) {
            rendered.add(state)
        }
    }
    /**
     * Stays pending until a test calls onSuccess or onError, so the state between the cache answer
     * and the cloud answer can be inspected; hasObservers later shows whether anything is still
     * subscribed to it.
     */
    private val cloud = SingleSubject.create<String>()
    /**
     * A var so a test can put a failing Single here before start() to play a cache miss.
     */
    private var cacheAnswer: Single<String> = Single.just("cached")
    private val cacheCalls = mutableListOf<Int>()
    private val cloudCalls = mutableListOf<Int>()
    private val loader = object : CacheLoader<String, Int> {
        override fun retrieveFromCache(params: Int): Single<String> = cacheAnswer.doOnSubscribe { cacheCalls.add(params) }
        override fun fetchFromCloud(params: Int): Single<String> = cloud.doOnSubscribe { cloudCalls.add(params) }
    }
    /**
     * Both the machine and StartLoadMsg in start() carry 7, and the tests expect each loader call
     * to have recorded exactly that 7.
     */
    private val machine = CacheStateMachine(7, loader)
    private val host = ProgramHost(ProgramBuilder(Schedulers.trampoline()), view)

    /**
     * Registers the machine with the host first, then starts it from the machine's own initial
     * state with StartLoadMsg(7) as the first message.
     */
    private fun start() {
        host.addHandler(machine)
        host.start(machine.initialState(), initialMsg = StartLoadMsg(7))
    }

    @Test
    fun cacheHitShowsWhileCloudLoadsThenCloudEntityEndsLoading() {
        start()

        assertEquals(listOf(7), cacheCalls)
        assertEquals(listOf(7), cloudCalls)
        // The first render is the loading state without an entity, yet by the time start() returns
        // the synchronous cache answer is already in the state.
        assertTrue(rendered.first().isLoadingWithoutEntity)
        assertEquals("cached", host.getState()!!.entity)

        cloud.onSuccess("fresh")

        val last = host.getState()!!
        assertEquals("fresh", last.entity)
        assertEquals(false, last.isLoadingWithoutEntity)
        assertSame(last, rendered.last())
        // NoCommand after the cloud result: nothing more is loaded
        assertEquals(listOf(7), cacheCalls)
        assertEquals(listOf(7), cloudCalls)
    }

    @Test
    fun cacheMissGoesToCloudAndCloudErrorClearsEntity() {
        // Set before start() so the first cache subscription fails.
        cacheAnswer = Single.error(IllegalStateException("miss"))
        start()
        // With the cache failing, no entity is filled in and the state stays loading until the
        // cloud answers.
        assertNull(host.getState()!!.entity)
        assertTrue(host.getState()!!.isLoadingWithoutEntity)

        val error = RuntimeException("offline")
        cloud.onError(error)

        // The error held in the state is the very throwable passed to the subject.
        assertSame(error, host.getState()!!.error)
        assertNull(host.getState()!!.entity)
        assertEquals(false, host.getState()!!.isLoadingWithoutEntity)
    }

    @Test
    fun disposeDropsPendingResultsAndLaterMessages() {
        start()
        val before = host.getState()
        val renders = rendered.size

        // After dispose, neither the late cloud result nor a new StartLoadMsg changes the state,
        // causes a render or starts another cache call.
        host.dispose()
        cloud.onSuccess("fresh")
        host.send(StartLoadMsg(7))

        assertSame(before, host.getState())
        assertEquals(renders, rendered.size)
        assertEquals(listOf(7), cacheCalls)
        // No observers left means dispose also ended the subscription to the pending cloud Single.
        assertEquals(false, cloud.hasObservers())
    }
}
