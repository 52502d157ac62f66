/*
 * Runs CurrenciesPresenter on Robolectric with real AppPreferences2 storage, a CurrencyRepository
 * whose answer the test can swap, and a view that records what it is given. The stored USD choice
 * must come out as the only selected entry of the loaded list. A reload whose Single fails must
 * turn the view's error flag on. After each presenter call the main looper is idled, so anything
 * queued there runs before the recorded values are read.
 */
package com.zalvovik.screen.currencies.presenter

import android.os.Looper
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.domain.repository.CurrencyRepository
import com.zalvovik.domain.usecase.CurrencyProvider
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.currencies.view.controller.CurrenciesView
import com.zalvovik.screen.currencies.view.controller.CurrencyUiModel
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * Pointing Robolectric at plain android.app.Application keeps the app's own Application class out
 * of this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CurrenciesPresenterTest {

    // the program runs commands on the io scheduler: here on the test's thread
    @Before fun ioOnTheTestThread() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun storedCurrencyIsSelectedAndAFailedReloadShowsTheError() {
        val prefs = AppPreferences2(RuntimeEnvironment.getApplication())
        prefs.setCurrency(CurrencyItem("USD", "Dollar"))
        // The anonymous repository reads this var on every getCurrencies call, so reassigning it
        // changes what the next load returns.
        var answer = Single.just(listOf(CurrencyItem("EUR", "Euro"), CurrencyItem("USD", "Dollar")))
        val view = View()
        val presenter = CurrenciesPresenter(view, prefs,
            CurrencyProvider(object : CurrencyRepository { override fun getCurrencies() = answer }),
            ProgramBuilder(Schedulers.trampoline()))

        presenter.init()
        shadowOf(Looper.getMainLooper()).idle()
        // The order follows the repository's list, and only USD, the currency stored in prefs, is
        // marked selected.
        assertEquals(listOf("EUR" to false, "USD" to true), view.shown.map { it.currencyItem.key to it.selected })
        assertEquals(false, view.error)

        // Swapped after the first load, so only the reload fails.
        answer = Single.error(IOException("offline"))
        presenter.reloadCurrencies()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, view.error)
    }

    /**
     * Keeps only what the test asserts: the last list shown and the error visibility. getPresenter
     * throws because the test never asks for it, and the view reports itself as bound.
     */
    private class View : CurrenciesView {
        var shown: List<CurrencyUiModel> = emptyList()
        var error = false
        override fun returnCurrency(currencyItem: CurrencyItem) {}
        override fun showCurrencies(result: List<CurrencyUiModel>) { shown = result }
        override fun setListVisible(visible: Boolean) {}
        override fun setErrorVisible(visible: Boolean) { error = visible }
        override fun setLoading(visible: Boolean) {}
        override fun onDestroyView() {}
        override fun getPresenter(): BasePresenter<*> = throw UnsupportedOperationException()
        override fun isViewBinded() = true
    }
}
