/*
 * Marker type that adds SignUpInjector's members and declares none of its own.
 */
package com.zalvovik.screen.auth.signup.mapping

import com.zalvovik.screen.auth.signup.view.controller.SignUpInjector

interface SignUpScreen: SignUpInjector
