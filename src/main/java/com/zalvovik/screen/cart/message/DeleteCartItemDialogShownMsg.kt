/*
 * Singleton Message with no fields; it carries no data beyond its type.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message

object DeleteCartItemDialogShownMsg : Message()
