/*
 * Command asking for the wishlist item with this id to be deleted.
 */
package com.zalvovik.screen.wishlist.products.messages

import com.zalvovik.elm.Command

data class RemoveWishlistItemCmd(
    val id: String
): Command()
