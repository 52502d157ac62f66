/*
 * Callbacks the dialog reports to its caller after clearing the back stack.
 */
package com.zalvovik.screen.cartremovalconfirmation.view

interface CartRemovalConfirmationListener {
    fun onRemoveItemClicked()

    fun onCloseClicked()
}
