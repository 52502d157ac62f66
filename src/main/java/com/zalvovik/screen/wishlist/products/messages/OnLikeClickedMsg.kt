package com.zalvovik.screen.wishlist.products.messages

import com.zalvovik.effects.message.Message

/**
 * When reduced, this shows the removing dialog and issues a RemoveWishlistItemCmd.
 */
data class OnLikeClickedMsg(
    val id: String
): Message()
