/*
 * Sealed base for store-screen messages, which the presenter reduces in reduceMessage.
 */
package com.zalvovik.screen.stores.mvp

import com.zalvovik.elm.Message as Msg

sealed class StoreMessage : Msg()
