/*
 * Adds nothing to AddressEditComponent beyond its inherited injector factory.
 */
package com.zalvovik.screen.address.factories

import com.zalvovik.screen.address.view.controller.AddressEditComponent

interface AddressEditSubcomponent : AddressEditComponent {
}
