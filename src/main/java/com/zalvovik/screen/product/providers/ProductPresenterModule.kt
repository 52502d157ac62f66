/*
 * Dagger module supplying the product screen's view, with the controller wrapped in
 * ProductViewChangeFilter, and the parameters the screen was opened with.
 */
package com.zalvovik.screen.product.providers

import com.zalvovik.screen.product.model.OpenProductParameters
import com.zalvovik.screen.product.view.ProductScreenView
import com.zalvovik.screen.product.view.ProductViewChangeFilter
import com.zalvovik.screen.product.view.controller.ProductController
import dagger.Module
import dagger.Provides

@Module
class ProductPresenterModule(private val controller: ProductController, private val openProductParameters: OpenProductParameters) {
    @Provides
    fun createView(): ProductScreenView {
        // No scope annotation, so each request builds a new wrapper.
        return ProductViewChangeFilter(controller)
    }

    @Provides
    fun getOpenProductParameters(): OpenProductParameters {
        return openProductParameters
    }
}
