/*
 * Singleton message produced when loading stores fails, which switches the screen to its error
 * state.
 */
package com.zalvovik.screen.stores.mvp

object ErrorFetchingStoresMsg: StoreMessage()
