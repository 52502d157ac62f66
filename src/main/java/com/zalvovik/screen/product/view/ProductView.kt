package com.zalvovik.screen.product.view

import com.zalvovik.screen.core.view.BaseView

/**
 * Product screen contract on top of BaseView: product id, loading state and showing content.
 */
interface ProductView : BaseView {
    fun setProductId(productId: Long)
    fun showContent()
    fun setLoading(loading: Boolean)
}
