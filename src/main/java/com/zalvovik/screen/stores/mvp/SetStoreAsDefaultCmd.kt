/*
 * A StoreAction data class carrying one store id string, compared by value.
 */
package com.zalvovik.screen.stores.mvp

data class SetStoreAsDefaultCmd(val storeId: String) : StoreAction()
