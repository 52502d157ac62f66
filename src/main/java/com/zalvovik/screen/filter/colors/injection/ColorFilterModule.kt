/*
 * Supplies the color filter screen's dependencies. The controller itself is bound as the view
 * interface, and the filter key the screen was opened with is passed on. Both values are fixed
 * when the module is constructed.
 */
package com.zalvovik.screen.filter.colors.injection

import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.screen.filter.colors.presenter.ChooseColorFilterView
import com.zalvovik.screen.filter.colors.view.ChooseColorFilterController
import dagger.Module
import dagger.Provides

@Module
class ColorFilterModule(
        private val controller: ChooseColorFilterController,
        private val filterKey: FilterPayloadKey) {

    @Provides
    fun provideView(): ChooseColorFilterView = controller

    @Provides
    fun provideFilterKey() = filterKey

    /** The values under the names the checked-in factories read. */
    fun getView(): ChooseColorFilterView = controller

    fun getFilterKey() = filterKey
}
