/*
 * Declares the injection entry point that fills a BecomeMemberController's dependencies.
 */
package com.zalvovik.screen.becomemember.di

import com.zalvovik.screen.becomemember.view.BecomeMemberController

interface BecomeMemberInjector {
    fun inject(controller: BecomeMemberController)
}
