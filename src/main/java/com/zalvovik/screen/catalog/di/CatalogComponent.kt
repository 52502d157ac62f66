/*
 * Declares how a CatalogController gets its dependencies injected.
 */
package com.zalvovik.screen.catalog.di

import com.zalvovik.screen.catalog.view.CatalogController

interface CatalogComponent {
    fun inject(controller: CatalogController)
}
