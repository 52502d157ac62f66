/*
 * Builds an AddressEditInjector from the screen's view and address id.
 */
package com.zalvovik.screen.address.view.controller

import com.zalvovik.screen.address.provider.AddressEditArgs
import com.zalvovik.screen.address.provider.AddressEditInjector

interface AddressEditComponent {
    /**
     * Each call takes its own args, so the injector is tied to one view and one address id.
     */
    fun createInjector(args: AddressEditArgs): AddressEditInjector
}
