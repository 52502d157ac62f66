/*
 * Command carrying the tour url as a non-null String, compared by value.
 */
package com.zalvovik.screen.offline.store.command

data class NavigateTo3dTourCmd(
    val url: String
) : OfflineStoreCmd()
