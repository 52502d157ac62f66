/*
 * Tests OrdersPresenter's pure mapping and update logic without a running screen. The presenter is
 * built from null-answering interface proxies, a stub ResourceManager and a trampoline-scheduled
 * ProgramBuilder. The tests then call toOrderListItem on hand-made OrderItems and update on
 * messages. They check the button chosen for each order row, the formatted row price, and the
 * two-step confirm-delivery flow, in which update returns a state and a command as a pair.
 */
package com.zalvovik.screen.orders.orders.injection2

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.factory.network.OrdersPageLoader
import com.zalvovik.domain.factory.settings.CompleteOrderUseCase
import com.zalvovik.domain.model.Checkpoint
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.StatusItem
import com.zalvovik.domain.model.StringValue
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.repository.OrderRepository2
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.orders.orders.messages.ConfirmDeliveredOrderMsg
import com.zalvovik.screen.orders.orders.messages.DeliveredOrderCmd
import com.zalvovik.screen.orders.orders.messages.OrdersBtnClickedMsg
import com.zalvovik.screen.orders.orders.view.OrdersView
import com.zalvovik.screen.orders.orders.view.action.ButtonStatus
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrdersPresenterTest {

    /**
     * Builds an instance of the interface whose every method returns null; a method with a
     * primitive return type would throw on unboxing that null.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * getFormattedString joins its arguments with ", " and getQuantityString returns just the
     * number, so the price text holds the raw figures and the tests can search it for digits.
     */
    private val resources = object : ResourceManager {
        override fun getString(resId: Int) = ""
        override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?) = "$quantity"
        override fun getFormattedString(resId: Int, vararg formatArgs: Any?) = formatArgs.joinToString()
        override fun getDisplayWidth() = 0
    }

    /**
     * One repository proxy is shared by the page loader, the presenter and the complete-order use
     * case; the trampoline scheduler runs the program's work on the calling thread.
     */
    private val presenter = unused<OrderRepository2>().let { repo ->
        OrdersPresenter(unused<OrdersView>(), OrdersPageLoader(repo), repo,
            AppPreferences2(RuntimeEnvironment.getApplication()), unused<Navigator>(), unused<AnalyticsTracker>(),
            CompleteOrderUseCase(repo), resources, ProgramBuilder(Schedulers.trampoline()))
    }

    /**
     * By default an order is shipped, online, has one empty Checkpoint, and has neither a received
     * flag nor a review flag, so each case changes only the fields it needs.
     */
    private fun order(slug: String = "shipped", received: Boolean? = null, review: Boolean? = null,
                      offline: Boolean = false, checkpoints: List<Checkpoint> = listOf(Checkpoint())) =
        OrderItem(id = "o1", transactionId = StringValue("t1"), status = StatusItem("1", slug, slug, "", ""),
            haveYouRecived = received, review = review, checkpoints = checkpoints,
            shipDate = null, deliverDate = null, isOffline = offline)

    private fun button(item: OrderItem) = presenter.toOrderListItem(item).orderButtonStatus

    @Test
    fun orderRowsOfferTheFirstActionThatApplies() {
        // Read in order, the cases expect: review wins even offline; offline or cancelled gives
        // none; received with no checkpoints asks to confirm delivery; no checkpoints or delivered
        // gives none; a shipped order with a checkpoint offers tracking.
        assertEquals(ButtonStatus.WRITE_REVIEW, button(order(review = true, offline = true)))
        assertEquals(ButtonStatus.NONE, button(order(offline = true, received = true)))
        assertEquals(ButtonStatus.NONE, button(order(slug = "cancelled", received = true)))
        assertEquals(ButtonStatus.CONFIRM_DELIVERY, button(order(received = true, checkpoints = emptyList())))
        assertEquals(ButtonStatus.NONE, button(order(checkpoints = emptyList())))
        assertEquals(ButtonStatus.NONE, button(order(slug = "delivered")))
        assertEquals(ButtonStatus.TRACKING, button(order()))
    }

    @Test
    fun anOrderRowWithoutDiscountedShippingTotalsEveryPiece() {
        // Two pieces with a discounted local price of 1000 total 20.0 euro, so 1000 stands for
        // 10.0 per piece.
        val twoAtTen = order().copy(quantity = 2, priceWithDiscountLocal = LocalPriceItem(1000, "EUR"), currencyKey = "EUR")
        assertEquals(20.0, twoAtTen.calculatePriceEuro()!!, 0.0)
        val shown = presenter.toOrderListItem(twoAtTen).formattedPrice.orEmpty()
        // The row must show the total of 20 and never the single-piece 10; the shown text is the
        // assertion message on failure.
        assertTrue(shown, "20" in shown && "10" !in shown)
    }

    @Test
    fun confirmingDeliveryAsksFirstAndCompletesOnlyOnYes() {
        val row = presenter.toOrderListItem(order(received = true))
        // The first click only records which order the dialog is asking about and issues no
        // command.
        val (asking, none) = presenter.update(OrdersBtnClickedMsg(row), presenter.createState())
        assertEquals("o1", asking.deliveredDialogForOrder)
        assertEquals(NoCommand, none)

        // A yes answer carrying the order id clears the dialog and emits the command that
        // completes delivery for that id.
        val (confirmed, complete) = presenter.update(ConfirmDeliveredOrderMsg("o1"), asking)
        assertEquals(null, confirmed.deliveredDialogForOrder)
        assertEquals(DeliveredOrderCmd("o1"), complete)

        // A confirmation without an id produces no command.
        assertEquals(NoCommand, presenter.update(ConfirmDeliveredOrderMsg(null), asking).second)
    }
}
