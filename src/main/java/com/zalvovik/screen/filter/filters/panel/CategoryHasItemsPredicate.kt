/*
 * RxJava predicate that passes a category only when its count is greater than zero.
 */
package com.zalvovik.screen.filter.filters.panel

import com.zalvovik.data.cloud.api.model.Category
import io.reactivex.functions.Predicate

object CategoryHasItemsPredicate : Predicate<Category> {
    override fun test(it: Category): Boolean {
        return it.count > 0
    }
}
