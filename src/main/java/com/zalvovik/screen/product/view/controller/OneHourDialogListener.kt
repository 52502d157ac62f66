/*
 * OneHourDialog calls onTimeout on this callback from its showContent.
 */
package com.zalvovik.screen.product.view.controller

interface OneHourDialogListener {
    fun onTimeout()
}
