/*
 * Checks that OrdersContainerPresenter.init shows the tabs or the plain orders list depending on
 * the country name in the session. shownFor builds a fake view that records which of the two calls
 * came last, plus a SessionStore that answers only getCountry. It then runs init and returns what
 * was recorded, so each assertion compares one country name with one outcome.
 */
package com.zalvovik.screen.orders.container.presenter

import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.orders.container.view.OrdersContainerView
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** My orders shows the orders and reservations tabs in Germany only; elsewhere the orders list alone. */
class OrdersContainerPresenterTest {

    private fun shownFor(country: String): String {
        // Stays empty if init calls neither method, which would fail both assertions.
        var shown = ""
        val view = object : OrdersContainerView {
            override fun showTabs() { shown = "tabs" }
            override fun showOrdersList() { shown = "list" }
            override fun onDestroyView() = Unit
            override fun getPresenter(): BasePresenter<*> = throw UnsupportedOperationException()
            override fun isViewBinded() = true
        }
        // A dynamic proxy answers every other SessionStore method with null, so only getCountry
        // carries data; the test country's name is the second constructor argument.
        val prefs = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "getCountry") CountryItem("x", country, null, null, null, null, null, null, 1, "en") else null
        } as SessionStore
        OrdersContainerPresenter(view, prefs).init()
        return shown
    }

    @Test
    fun tabsInGermanyTheOrdersListElsewhere() {
        assertEquals("tabs", shownFor("Germany"))
        assertEquals("list", shownFor("Austria"))
    }
}
