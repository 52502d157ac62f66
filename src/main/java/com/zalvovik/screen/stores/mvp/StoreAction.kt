/*
 * Sealed base for store-screen commands, which the presenter executes in handleAction.
 */
package com.zalvovik.screen.stores.mvp

import com.zalvovik.elm.Command

sealed class StoreAction : Command()
