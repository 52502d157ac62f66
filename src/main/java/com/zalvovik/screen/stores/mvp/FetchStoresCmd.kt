/*
 * A singleton StoreAction with no fields, so every use shares one instance.
 */
package com.zalvovik.screen.stores.mvp

object FetchStoresCmd : StoreAction()
