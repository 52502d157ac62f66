/*
 * Builds an OrderDetailsPresenter for order o1, replacing every collaborator except
 * ResourceManager and AppPreferences2 with a recording proxy. The test drives the presenter's
 * click handlers and asserts on the shared calls list. One OrderRepository2 proxy is given to the
 * details, complete and cancel use cases, so all their repository calls are recorded there. Rx
 * work on the IO scheduler runs in place, and main-thread work runs when the test idles the main
 * Looper.
 */
package com.zalvovik.screen.orderdetails.presenter

import android.os.Looper
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.data.cloud.api.CommentApi
import com.zalvovik.domain.factory.settings.CancelOrderUseCase
import com.zalvovik.domain.factory.settings.CompleteOrderUseCase
import com.zalvovik.domain.factory.settings.OrderDetailsUseCase
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.ItemRepository
import com.zalvovik.domain.repository.OrderRepository2
import com.zalvovik.domain.repository.SearchRepository2
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.orderdetails.OrderDetailsParameters
import com.zalvovik.screen.orderdetails.OrderDetailsView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderDetailsPresenterTest {

    /** Records each call as "name(args)"; streams never emit, completables complete, views are bound. */
    private val calls = mutableListOf<String>()

    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            calls.add(m.name + "(" + (args ?: emptyArray()).joinToString() + ")")
            // Matching is on the exact declared return type, so Flowable, Maybe or any other type
            // gets null.
            when (m.returnType) {
                Completable::class.java -> Completable.complete()
                Single::class.java -> Single.never<Any>()
                Observable::class.java -> Observable.never<Any>()
                // A proxy method with a primitive boolean return type cannot return null, because
                // unboxing it throws, so it returns true.
                java.lang.Boolean.TYPE -> true
                else -> null
            }
        } as T

    private val resources = object : ResourceManager {
        override fun getString(resId: Int) = "text"
        override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?) = ""
        override fun getFormattedString(resId: Int, vararg formatArgs: Any?) = ""
        override fun getDisplayWidth() = 0
    }

    private fun presenter(pushEvent: String?): OrderDetailsPresenter {
        // Trampoline runs IO-scheduled work on the calling thread, so repository calls happen
        // before a click handler returns. resetRx removes the hook after each test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val orders = recording<OrderRepository2>()
        return OrderDetailsPresenter(recording<OrderDetailsView>(),
            OrderDetailsParameters("o1", "p1", false, pushEvent, false),
            OrderDetailsUseCase(orders, recording<SearchRepository2>(), recording<CommentApi>(), recording<ItemRepository>()),
            CompleteOrderUseCase(orders), CancelOrderUseCase(orders), recording<AnalyticsTracker>(),
            recording<Navigator>(), resources, AppPreferences2(RuntimeEnvironment.getApplication()),
            recording<AppPreferences>(), recording<AuthRepository>())
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun confirmingDeliveryAsksFirstThenCompletesTheOrder() {
        val presenter = presenter(null)
        presenter.onConfirmDeliveryClick()
        assertEquals(listOf("showConfirmDeliveryDialog()"), calls.filter { it.startsWith("show") })
        assertEquals(0, calls.count { it.startsWith("deliverOrderItem") })

        presenter.onOrderDialogPositiveClick()
        // Idling the main Looper runs the work the dialog click posted to the main thread. After
        // that, deliverOrderItem(o1) is counted once.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls.count { it == "deliverOrderItem(o1)" })
    }

    @Test
    fun notReceivedShowsTheRegretsMessageOnlyAfterTheReturnPush() {
        presenter(null).onOrderDialogNegativeClick()
        // This check runs before the second presenter is built. calls is not cleared between the
        // two presenters, so the later count of 1 comes from the presenter given the return push
        // event.
        assertEquals(0, calls.count { it.startsWith("showReturnsDialog") })

        presenter(OrderDetailsPresenter.ANALYTICS_ORDER_EVENT_REQUEST_RETURN).onOrderDialogNegativeClick()
        assertEquals(1, calls.count { it.startsWith("showReturnsDialog") })
    }
}
