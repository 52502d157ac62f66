/*
 * Singleton message dispatched on an apply tap, which starts saving the checked store.
 */
package com.zalvovik.screen.stores.mvp

object ApplyClickedMsg : StoreMessage()
