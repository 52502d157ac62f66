/*
 * A callback that receives the outcome of the store confirmation dialog.
 */
package com.zalvovik.screen.profile.scanner.view

import com.zalvovik.domain.model.StoreItem

interface StoreConfirmationListener {
  fun onStoreConfirmed(store: StoreItem)
  fun onStoreRejected()
}
