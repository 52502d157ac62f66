/*
 * Declares how a PickGenderController receives its injected dependencies.
 */
package com.zalvovik.screen.pickgender.di

import com.zalvovik.screen.pickgender.view.PickGenderController

interface PickGenderComponent {
    fun inject(controller: PickGenderController)
}
