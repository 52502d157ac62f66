/*
 * getPresenter hands back the CatalogView that was passed in.
 */
package com.zalvovik.screen.catalog.di

import com.zalvovik.screen.catalog.presenter.CatalogView

class CatalogModule(
    private val view: CatalogView,
) {
    fun getPresenter(): CatalogView = view
}
