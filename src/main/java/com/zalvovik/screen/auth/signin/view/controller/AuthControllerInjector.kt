/*
 * Lets an injector component supply dependencies into an AuthController.
 */
package com.zalvovik.screen.auth.signin.view.controller

interface AuthControllerInjector {
    fun inject(controller: AuthController)
}
