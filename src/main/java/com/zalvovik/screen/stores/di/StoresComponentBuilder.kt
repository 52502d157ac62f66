/*
 * Carries a StoresView as its single read-only property for stores setup.
 */
package com.zalvovik.screen.stores.di

import com.zalvovik.screen.stores.mvp.StoresView

class StoresComponentBuilder(val view: StoresView)
