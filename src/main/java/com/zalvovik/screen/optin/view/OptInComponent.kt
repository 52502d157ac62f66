/*
 * Declares the injection entry point that fills an OptInController's fields.
 */
package com.zalvovik.screen.optin.view

interface OptInComponent {
    fun inject(controller: OptInController)
}
