/*
 * Singleton Message with no fields, so every use shares one instance.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message

object BackClickedMsg : Message()
