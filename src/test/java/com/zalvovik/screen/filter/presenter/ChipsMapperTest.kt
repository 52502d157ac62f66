/*
 * Builds chips with ChipsMapper from a filter holding two categories, a lower price bound and the
 * gold flag. The mapper gets a ResourceManager whose getString always returns All and a
 * SessionStore made as a dynamic proxy. The expected order puts the price chip first and the gold
 * flag chip second. The single category chip is for c2, the id passed as the screen's category,
 * and is named with the resource string rather than Bags.
 */
package com.zalvovik.screen.filter.presenter

import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.model.CategoryData
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.widget.filter.ChipsModel
import com.zalvovik.screen.widget.filter.FilterFlagType
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.math.BigDecimal

class ChipsMapperTest {

    private val resources = object : ResourceManager {
        override fun getString(resId: Int) = "All"
        override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?) = ""
        override fun getFormattedString(resId: Int, vararg formatArgs: Any?) = ""
        override fun getDisplayWidth() = 0
    }

    /**
     * A java.lang.reflect.Proxy implements SessionStore without writing every method: getCurrency
     * gives EUR, getCountry gives a country with language de, and every other method returns null.
     */
    private val prefs = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) {
            "getCurrency" -> CurrencyItem("EUR", null)
            "getCountry" -> CountryItem().apply { language = "de" }
            else -> null
        }
    } as SessionStore

    @Test
    fun screenCategoryGivesOneAllChipAndFlagsAndPriceComeFirst() {
        val filter = FilterPayload(
            categories = setOf(CategoryData("c1", "Shoes"), CategoryData("c2", "Bags")),
            priceFrom = BigDecimal("10"),
            gold = true
        )
        val chips = ChipsMapper(resources, prefs).buildChips(filter, "c2")

        val price = chips[0] as ChipsModel.PriceChipsModel
        // The BigDecimal 10 comes out as the Double 10.0, and priceTo is null because the filter
        // sets no upper bound. The currency key and country code come from the proxied store.
        assertEquals(listOf(10.0, null, "EUR", "de"), listOf(price.priceFrom, price.priceTo, price.currencyKey, price.countryCode))
        assertEquals(FilterFlagType.Gold, (chips[1] as ChipsModel.BooleanFlagChipsModel).type)
        val category = chips.single { it is ChipsModel.CategoryChipsModel } as ChipsModel.CategoryChipsModel
        assertEquals("c2" to "All", category.categoryId to category.categoryName)
    }
}
