/*
 * Builds a FactoryCardInputWidget on the application context with an AppCompat theme, types into
 * its text fields and reads its card property. The property stays null until the entry is
 * complete. A number, an expiry of "1230", a three-digit CVC and a holder name give a card.
 * Swapping in a 15-digit number starting 37 while keeping the same CVC makes the entry incomplete
 * again.
 */
package com.stripe.android.view

import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The card entry form gives a card only once number, expiry and a CVC of the brand's length are in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FactoryCardInputWidgetTest {

    private val widget = FactoryCardInputWidget(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.zalvovik.R.style.Theme_AppCompat_Light))

    @Test
    fun cardNeedsEveryFieldAndTheBrandsCvcLength() {
        widget.etCardNumber.setText("4242424242424242")
        widget.etExpireDate.setText("1230")
        // Number and expiry alone are not enough: without a CVC there is still no card.
        assertNull(widget.card)
        widget.etCvc.setText("123")
        widget.etCardHolder.setText("Ada Lovelace")
        val card = widget.card!!
        assertEquals("4242", card.last4)
        // "1230" is read as month 12 followed by the year digits.
        assertEquals(12, card.expMonth)
        assertEquals("Ada Lovelace", card.name)

        // Only the number changes here, and "123" is typed again, yet the card goes back to null,
        // so the CVC length needed depends on the number.
        widget.etCardNumber.setText("378282246310005")
        widget.etCvc.setText("123")
        assertNull(widget.card)
    }
}
