/*
 * Holds two string key constants, one for a product id and one for a category id.
 */
package com.zalvovik.firebase.push

class ActionType {
    companion object {
        const val PRODUCT_ID = "productId"
        const val CATEGORY_ID = "categoryId"
    }
}
