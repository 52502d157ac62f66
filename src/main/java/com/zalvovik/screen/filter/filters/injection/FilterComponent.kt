/*
 * Declares the Dagger subcomponent that injects the filter screen from its module.
 */
package com.zalvovik.screen.filter.filters.injection

import com.zalvovik.screen.filter.filters.view.FilterController
import dagger.Subcomponent

@Subcomponent(modules = [FilterModule::class])
interface FilterComponent {
    fun inject(view: FilterController)
}
