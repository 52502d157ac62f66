/*
 * Single stateless message instance, compared by identity because it has no fields.
 */
package com.zalvovik.screen.orders.orders.messages

import com.zalvovik.elm.Message

object OrdersDefaultMsg : Message()
