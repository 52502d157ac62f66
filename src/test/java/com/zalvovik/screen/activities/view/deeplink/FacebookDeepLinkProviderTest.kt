/*
 * Checks that FacebookDeepLinkProvider reads the screen type and id from an fbfm link's query, and
 * gives null for other schemes or unknown types. A bare Application is used instead of the app's
 * own.
 */
package com.zalvovik.screen.activities.view.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A Facebook app link names the screen to open in its query, read the way push data is read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FacebookDeepLinkProviderTest {

    /**
     * The activity is only built, not created, so it does nothing but carry the VIEW intent.
     * blockingGet waits for the provider's answer and yields null when the link routes nowhere.
     */
    private fun parse(link: String) = FacebookDeepLinkProvider(
        Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).get()
    ).observeEvents().blockingGet()

    @Test
    fun productLinkRoutesToTheProduct() {
        val parameter = parse("fbfm://deep?type=product&product_id=p1")!!
        // Type 2 is the product screen, the same number that a product push carries into its
        // intent.
        assertEquals(2, parameter.type)
        assertEquals("p1", parameter.id)
    }

    @Test
    fun otherLinksAndUnknownScreensRouteNowhere() {
        assertNull(parse("shopapp://open?type=product&product_id=p1"))
        assertNull(parse("fbfm://deep?type=nothing"))
    }
}
