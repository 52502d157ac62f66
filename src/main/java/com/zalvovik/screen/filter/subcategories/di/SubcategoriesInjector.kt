/*
 * Entry point that supplies a SubcategoriesController with its dependencies.
 */
package com.zalvovik.screen.filter.subcategories.di

import com.zalvovik.screen.filter.subcategories.view.SubcategoriesController

interface SubcategoriesInjector {
  fun inject(controller: SubcategoriesController)
}
