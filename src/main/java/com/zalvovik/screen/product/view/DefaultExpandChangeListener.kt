package com.zalvovik.screen.product.view

/**
 * No-op expand callback: invoke forwards the flag to onExpandChanged, which has an empty body.
 */
internal object DefaultExpandChangeListener : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        onExpandChanged(expanded)
    }

    fun onExpandChanged(expanded: Boolean) {}

}
