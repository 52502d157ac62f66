/*
 * Carries the view and the optional address id needed to build the screen's injector.
 */
package com.zalvovik.screen.address.provider

import com.zalvovik.screen.address.view.controller.AddressEditView

class AddressEditArgs(val view: AddressEditView, val addressId: String?)
