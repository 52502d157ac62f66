/*
 * Builds a SuccessfulOrderInjector for the successful-order screen from a given ViewHolder.
 */
package com.zalvovik.screen.successfulorder.view.controller

import com.zalvovik.screen.successfulorder.di.view.SuccessfulOrderInjector
import com.zalvovik.screen.successfulorder.di.view.ViewHolder

interface SuccessfulOrderComponentFactory {

    fun createInjector(holder: ViewHolder): SuccessfulOrderInjector
}
