/*
 * Declares how a SignUpController receives its injected dependencies.
 */
package com.zalvovik.screen.auth.signup.view.controller

interface SignUpInjector {
    fun inject(controller: SignUpController)
}
