/*
 * Checks TopMerchantMapper.toViewData on a merchant whose name has leading spaces and a 0 rating,
 * and on one whose name is blank.
 */
package com.zalvovik.screen.main.topmerchant.presentation

import com.zalvovik.domain.model.ImageUrlTemplateItem
import com.zalvovik.domain.model.merchant.TopMerchantInfoItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class TopMerchantMapperTest {

    private val image = ImageUrlTemplateItem("img", "https://img/{w}x{h}", "https://img")

    @Test
    fun iconIsFirstLetterOfTrimmedNameAndOutOfRangeRatingFallsBack() {
        // Trimming "  acme" gives "acme", whose first letter upper-cased is "A". The 0 rating is
        // replaced by 4.5.
        val data = TopMerchantMapper().toViewData(TopMerchantInfoItem("m1", "  acme", 0f, image))

        assertEquals("A", data.merchantIconText)
        assertEquals(4.5f, data.rating)
        assertFalse(data.isLiked || data.isLikeVisible)
        assertEquals("", TopMerchantMapper().toViewData(TopMerchantInfoItem("m2", "   ", 3f, image)).merchantIconText)
    }
}
