/*
 * Function object that maps a category to its title, used as a join transform.
 */
package com.zalvovik.screen.filter.filters.panel

import com.zalvovik.domain.model.CategoryData

object CategoryNameSelector : (CategoryData) -> String {
    override fun invoke(it: CategoryData): String {
        return it.title
    }
}
