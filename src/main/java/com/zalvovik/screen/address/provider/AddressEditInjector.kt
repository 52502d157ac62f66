/*
 * Fills an AddressEditController's injected fields.
 */
package com.zalvovik.screen.address.provider

import com.zalvovik.screen.address.view.controller.AddressEditController

interface AddressEditInjector {
    fun inject(controller: AddressEditController)
}
