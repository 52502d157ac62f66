/*
 * A singleton StoreMessage with no payload; one shared instance serves every use.
 */
package com.zalvovik.screen.stores.mvp

object StoresLoadingMsg : StoreMessage()
