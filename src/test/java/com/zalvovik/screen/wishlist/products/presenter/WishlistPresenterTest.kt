/*
 * Drives WishlistPresenter.update directly with messages and hand-built states, and checks the
 * returned state and command without running any command. The collaborators are JDK dynamic
 * proxies that answer every call with null, so only the update logic is exercised. Each test
 * starts from state(n), a list of n loaded wishlist items.
 */
package com.zalvovik.screen.wishlist.products.presenter

import com.zalvovik.R
import com.zalvovik.domain.factories.mapping.WishlistPager
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.WishlistModelItem
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.elm.CommandResult
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.paging.ProgressEffect
import com.zalvovik.screen.core.paging.ShowMessageCommand
import com.zalvovik.screen.core.paging.cache.CachedPagingRetryMsg
import com.zalvovik.screen.core.paging.cache.CachedPagingState
import com.zalvovik.screen.main.page.feed.LogViewedProductsCmd
import com.zalvovik.screen.wishlist.products.messages.OnLikeClickedMsg
import com.zalvovik.screen.wishlist.products.messages.RemoveWishlistItemCmd
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** The products wishlist's own rules in its update: the removing dialog and the viewed-items log. */
class WishlistPresenterTest {

    /** Collaborators the update never calls. */
    private inline fun <reified T : Any> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * ProgramBuilder gets Schedulers.trampoline(), which runs scheduled work on the calling
     * thread, so no other thread is involved.
     */
    private val presenter = WishlistPresenter(
        unused(), WishlistPager(unused()), unused(), unused(), unused(), unused(), unused(),
        ProgramBuilder(Schedulers.trampoline())
    )

    /**
     * Item i gets wishlist id w<i>, product id p<i> and LocalPriceItem(100 * i, "EUR"). For
     * example, state(2) holds w0/p0 with 0 and w1/p1 with 100.
     */
    private fun state(items: Int) = ProductsWishlistState(pagingState = CachedPagingState(20, Unit, items = (0 until items).map {
        WishlistModelItem("w$it", "p$it", DateTime(0), DateTime(0), "t", null, null, 1.0, LocalPriceItem(100 * it, "EUR"), null, false, 0, null)
    }))

    @Test
    fun likeShowsTheRemovingDialogUntilTheListIsReadAgain() {
        val (liked, cmd) = presenter.update(OnLikeClickedMsg("w1"), state(2))
        assertTrue(liked.isRemovingItemDialogVisible)
        assertEquals(RemoveWishlistItemCmd("w1"), cmd)
        // Feeding CachedPagingRetryMsg to the liked state must clear the dialog flag again.
        assertFalse(presenter.update(CachedPagingRetryMsg, liked).first.isRemovingItemDialogVisible)
    }

    @Test
    fun aFailedRemovalHidesTheRemovingDialogAndShowsTheError() {
        // Returns the text only for R.string.favorites_removing_error and null for any other
        // lookup, so the asserted message shows which resource was read.
        val strings = Proxy.newProxyInstance(ResourceManager::class.java.classLoader, arrayOf(ResourceManager::class.java)) { _, _, args ->
            "Favorites removing error".takeIf { args?.first() == R.string.favorites_removing_error }
        } as ResourceManager
        val presenter = WishlistPresenter(
            unused(), WishlistPager(unused()), unused(), strings, unused(), unused(), unused(),
            ProgramBuilder(Schedulers.trampoline())
        )
        val liked = presenter.update(OnLikeClickedMsg("w1"), state(2)).first
        // A CommandResult holding an exception and the RemoveWishlistItemCmd stands for the
        // removal failing.
        val (failed, cmd) = presenter.update(CommandResult(RuntimeException("offline"), RemoveWishlistItemCmd("w1")), liked)
        assertFalse(failed.isRemovingItemDialogVisible)
        assertEquals(ShowMessageCommand("Favorites removing error"), cmd)
    }

    @Test
    fun visibleItemsAreLoggedUpToTheLastLoadedOne() {
        // There are ten items (indices 0 to 9) and the effect is ProgressEffect(3, 15), so the
        // logged products run from p3 to p9. The range stops at the last loaded item, not at 15.
        val cmd = presenter.update(ProgressEffect(3, 15), state(10)).second as LogViewedProductsCmd
        assertEquals((3..9).map { "p$it" }, cmd.products.map { it.productId })
        // The 300 is 100 * 3, taken from p3's price in state().
        assertEquals(ViewedProduct("p3", "wishlist", "wishlist", 300, 0), cmd.products.first())
    }
}
