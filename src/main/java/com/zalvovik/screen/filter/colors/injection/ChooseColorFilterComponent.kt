/*
 * Declares the Dagger subcomponent that injects the color filter screen using its module's
 * bindings.
 */
package com.zalvovik.screen.filter.colors.injection

import com.zalvovik.screen.filter.colors.view.ChooseColorFilterController
import dagger.Subcomponent

@Subcomponent(modules = [ColorFilterModule::class])
interface ChooseColorFilterComponent {
    fun inject(view: ChooseColorFilterController)
}
