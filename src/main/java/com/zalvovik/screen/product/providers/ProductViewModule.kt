/*
 * Dagger module handing an existing ProductView instance to the graph unchanged.
 */
package com.zalvovik.screen.product.providers

import com.zalvovik.screen.product.view.ProductView
import dagger.Module
import dagger.Provides

@Module
class ProductViewModule(private val view: ProductView) {
    @Provides
    fun getView(): ProductView {
        return view
    }
}
