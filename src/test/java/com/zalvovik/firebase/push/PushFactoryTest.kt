/*
 * Checks how PushFactory picks a push type from a message's custom JSON and fills the push from
 * the header, the message and the JSON's own fields.
 */
package com.zalvovik.firebase.push

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/** The Pushwoosh custom data ("u") of a message, turned into the push the app saves and opens. */
class PushFactoryTest {

    /**
     * Parses the custom data and builds the push in one step. Header and message default to Sale
     * and Up to 50%, so each case states only what it changes.
     */
    private fun push(customData: String, header: String? = "Sale", message: String? = "Up to 50%") =
        PushFactory.getPushFromCustomData(PushFactory.getDataFromPush(customData), header, message)

    @Test
    fun linkPushesCarryTheirUrlPath() {
        val local = push("""{"type":"localZalvovikSite","urlPath":"/stores/berlin"}""") as LocalStorePush
        assertEquals("/stores/berlin", local.url)
        assertEquals("Sale", local.title)
        // fac_type url wins over type cart. With an empty header and no message, the JSON's title
        // fills both the title and the body.
        val url = push("""{"fac_type":"url","type":"cart","urlPath":"/help","title":"Help"}""", header = "", message = null) as UrlPush
        assertEquals("/help", url.url)
        assertEquals("Help", url.title)
        assertEquals("Help", url.body)
    }

    @Test
    fun listingPushReadsItsFilterAndDeepLinkWins() {
        val listing = push("""{"type":"listing","category_id":"c1",
            "query":{"price":{"from":"10","to":"20"},"color":["red"],"is_free_shipping":true}}""") as ListingPush
        assertEquals("c1", listing.categoryId)
        assertEquals(BigDecimal("10"), listing.filterPayload?.priceFrom)
        assertEquals(BigDecimal("20"), listing.filterPayload?.priceTo)
        assertEquals(listOf("red"), listing.filterPayload?.selectedColors?.map { it.key })
        assertTrue(listing.filterPayload!!.freeShipping)

        // A deep_link makes a DeeplinkPush even though type says product. Text that is not JSON
        // gives UnknownPush instead of throwing.
        val deepLink = push("""{"type":"product","product_id":"p1","deep_link":"https://shop/p1"}""") as DeeplinkPush
        assertEquals("https://shop/p1", deepLink.deepLink)
        assertTrue(push("not json") is UnknownPush)
    }

    @Test
    fun listingPushWithAnEmptyPriceBoundHasNoSuchBound() {
        // An empty from string leaves no lower bound at all, while to still parses to 20.
        val listing = push("""{"type":"listing","category_id":"c1","query":{"price":{"from":"","to":"20"}}}""") as ListingPush
        assertNull(listing.filterPayload?.priceFrom)
        assertEquals(BigDecimal("20"), listing.filterPayload?.priceTo)
    }
}
