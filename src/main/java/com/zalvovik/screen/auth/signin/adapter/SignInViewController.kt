/*
 * Sign-in view controller contract that adds nothing beyond AuthControllerInjector.
 */
package com.zalvovik.screen.auth.signin.adapter

import com.zalvovik.screen.auth.signin.view.controller.AuthControllerInjector

interface SignInViewController : AuthControllerInjector {
}
