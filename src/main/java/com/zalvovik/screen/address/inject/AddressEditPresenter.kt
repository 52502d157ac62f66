/*
 * Sets the presenter contract for the address screen's title, analytics, save and back actions.
 */
package com.zalvovik.screen.address.inject

import com.zalvovik.domain.model.AddressItem
import io.reactivex.Completable

interface AddressEditPresenter {
    fun onScreenShown()

    fun getTitle(): String

    /**
     * Saving is asynchronous, so callers must subscribe to the Completable before it has any
     * effect.
     */
    fun saveAddress(address: AddressItem): Completable

    fun goBack()
}
