/*
 * Receives the dialog's outcome, either the error path or success.
 */
package com.zalvovik.screen.extraten.view.controller

interface ExtraTenDialogListener {
    fun onErrorDismissed()

    fun onSucceeded()
}
