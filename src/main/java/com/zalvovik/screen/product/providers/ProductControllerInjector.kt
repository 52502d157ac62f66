/*
 * Lets a ProductController receive its dependencies through injection.
 */
package com.zalvovik.screen.product.providers

import com.zalvovik.screen.product.view.controller.ProductController

interface ProductControllerInjector {
    fun inject(target: ProductController)
}
