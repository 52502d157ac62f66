/*
 * Message carrying the id of the wishlist item whose like was clicked.
 */
package com.zalvovik.screen.wishlist.products.messages

import com.zalvovik.elm.Message

data class OnLikeClickedMsg(
    val id: String
): Message()
