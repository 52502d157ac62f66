/*
 * A StoreMessage data class holding one store id string, compared by value.
 */
package com.zalvovik.screen.stores.mvp

data class StoreWasSetAsDefaultMsg(val storeId: String) : StoreMessage()
