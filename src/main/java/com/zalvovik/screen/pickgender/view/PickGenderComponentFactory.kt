/*
 * Declares how a pick-gender component is built from its module.
 */
package com.zalvovik.screen.pickgender.view

import com.zalvovik.screen.pickgender.di.PickGenderComponent
import com.zalvovik.screen.pickgender.di.PickGenderModule

interface PickGenderComponentFactory {
    fun createInjector(module: PickGenderModule): PickGenderComponent
}
