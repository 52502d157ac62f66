/*
 * Singleton message produced when saving the default store fails, which ends apply progress.
 */
package com.zalvovik.screen.stores.mvp

object ErrorSettingStoreAsDefaultMsg : StoreMessage()
