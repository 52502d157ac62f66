/*
 * Supplies the filter screen's view, toolbar title and subtitle, and filter key, all fixed when
 * the module is constructed. The title and subtitle may be null and are passed on exactly as
 * given.
 */
package com.zalvovik.screen.filter.filters.injection

import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.screen.filter.filters.panel.FilterView
import dagger.Module
import dagger.Provides

@Module
class FilterModule(private val view: FilterView,
        private val title: String?,
        private val subtitle: String?,
        private val filterKey: FilterPayloadKey) {

    @Provides
    fun provideView() = view

    @Provides
    fun provideToolbarTitle() = title

    @Provides
    fun provideToolbarSubtitle() = subtitle

    @Provides
    fun provideFilterKey() = filterKey

    /** The values under the names the checked-in factories read. */
    fun getView() = view

    fun getTitle() = title

    fun getSubtitle() = subtitle

    fun getFilterKey() = filterKey
}
