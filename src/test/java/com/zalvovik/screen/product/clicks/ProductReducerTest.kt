/*
 * Tests ProductReducer as a pure function. Each test passes a message and a state to update,
 * checks the returned state and command, and feeds the returned state into the next call to follow
 * a short user flow. The fixture is a loaded product with sizes S and M, one variant each, opened
 * from listing "women" and bucket "b1".
 */
package com.zalvovik.screen.product.clicks

import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.VariantModel
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.elm.Batch
import com.zalvovik.elm.CommandResult
import com.zalvovik.screen.flow.offlinereservation.presenter.OfflineReservationFlow
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.product.clicks.ProductCommands.AddToCart
import com.zalvovik.screen.product.clicks.ProductCommands.ShowPickSizeDialog
import com.zalvovik.screen.product.clicks.ProductMessages.OnAddToCartClick
import com.zalvovik.screen.product.clicks.ProductMessages.OnPickedSizeOnDialog
import com.zalvovik.screen.product.model.OpenProductParameters
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.widget.sizepicker.SizeItem
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class ProductReducerTest {

    /**
     * The same SizeItem instances are used in the variants and in the state's sizes, so size
     * matching and the equality checks see identical values.
     */
    private val s = SizeItem("S")
    private val m = SizeItem("M")
    private val price = LocalPriceItem(2999, "EUR")
    private val product = ProductModel(id = "p1", mainImage = null, sizeValuesOrder = listOf("S", "M"), originalPrice = null,
        price = price, shippingPrice = null, priceEuro = 29.99, originalPriceEuro = 49.99, isReservationAvailable = false,
        variants = listOf(VariantModel("p1-s", s, null, price, null, null, null), VariantModel("p1-m", m, null, price, null, null, null)))
    /**
     * The proxy answers every ResourceManager call with "", which is why the description command
     * below expects "" as its second argument.
     */
    private val reducer = ProductReducer(Proxy.newProxyInstance(ResourceManager::class.java.classLoader,
        arrayOf(ResourceManager::class.java)) { _, _, _ -> "" } as ResourceManager)
    /**
     * No size is selected in this state, so adding to the cart has to ask for one first.
     */
    private val card = ProductState(similarProductsState = PagingState(fetchParams = null), alsoBoughtProductsState = PagingState(fetchParams = null),
        initialParams = OpenProductParameters("p1", impressionSource = ProductSource.Unknown, sourceCategoryTitle = null,
            productPosition = null, listingId = "women", bucketId = "b1"),
        userCountry = CountryItem(), userCurrency = CurrencyItem(), product = product, sizes = listOf(s, m))

    // "Add to cart" without a size asks for one; the size picked then adds that size's variant to the cart
    @Test
    fun addToCartAsksForTheSizeFirstThenAddsThePickedSizesVariant() {
        // Quantity 2 is given here and is expected to reach the AddToCart command after the size
        // is picked.
        val (asked, ask) = reducer.update(OnAddToCartClick(2), card)
        assertEquals(listOf(s, m), (ask as ShowPickSizeDialog).sizes)

        // The state returned by the first call is passed on, so the pending quantity it carries is
        // used when the size arrives.
        val (adding, cmd) = reducer.update(OnPickedSizeOnDialog(m), asked)
        assertEquals(PurchaseState.Loading, adding.addToCartButtonState)
        // The size pick returns a Batch; single() requires exactly one AddToCart among its
        // commands.
        val add = (cmd as Batch).commands.filterIsInstance<AddToCart>().single()
        // All four fields are compared as one list, so a failure shows every field at once.
        assertEquals(listOf("p1-m", "women", "b1", 2), listOf(add.variantId, add.listingId, add.bucketId, add.quantity))
    }

    // the description opened from the card counts as viewed in the add-to-cart event
    @Test
    fun theOpenedDescriptionIsLoggedAsViewedWhenTheProductIsAddedToTheCart() {
        // A size is already selected, so the add-to-cart that follows goes straight to adding
        // instead of asking.
        val (viewed, open) = reducer.update(ProductMessages.OnDescriptionClickMsg, card.copy(selectedSize = s))
        assertEquals(ProductCommands.GoToDescriptionCmd("p1", ""), open)
        // The state returned after opening the description is the one used, and it carries the
        // viewed flag into the log event.
        val (_, cmd) = reducer.update(OnAddToCartClick(1), viewed)
        assertEquals(true, (cmd as Batch).commands.filterIsInstance<ProductCommands.LogAddToCartEvent>().single().descriptionViewed)
    }

    // a reservation that cannot start (signed out: AuthRequiredException) leaves the reserve button loading no longer
    @Test
    fun aReservationThatFailsToStartStopsTheButtonsLoading() {
        // Reservation is enabled on a copy of the product, and a size is selected, so the order
        // click starts a reservation.
        val (starting, start) = reducer.update(ProductMessages.OnOrderClickMsg, card.copy(product = product.copy(isReservationAvailable = true), selectedSize = s))
        assertEquals(true, starting.isOfflineReservationStarting)
        // CommandResult pairs the failure with the command that produced it, the same way a failed
        // command is reported back to the reducer.
        val failed = CommandResult(OfflineReservationFlow.AuthRequiredException(), start as ProductCommands.StartOfflineReservation)
        assertEquals(false, reducer.update(failed, starting).first.isOfflineReservationStarting)
    }
}
