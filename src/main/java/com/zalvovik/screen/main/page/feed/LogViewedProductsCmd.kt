/*
 * Command carrying the viewed products that are to be logged.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.elm.Command

data class LogViewedProductsCmd(
    val products: List<ViewedProduct>
) : Command()
