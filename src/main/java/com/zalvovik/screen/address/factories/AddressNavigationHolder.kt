/*
 * Keeps the address mode for navigation and exposes the concrete presenter through its interface
 * type.
 */
package com.zalvovik.screen.address.factories

import com.zalvovik.screen.address.AddressMode
import com.zalvovik.screen.address.inject.AddressEditPresenter
import com.zalvovik.screen.address.inject.AddressEditPresenterImpl

class AddressNavigationHolder(val navMode: AddressMode) {

    /**
     * This is only an upcast: the same instance comes back, typed as AddressEditPresenter.
     */
    fun asPresenter(flow: AddressEditPresenterImpl): AddressEditPresenter {
        return flow
    }
}
