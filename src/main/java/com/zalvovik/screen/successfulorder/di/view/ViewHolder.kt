/*
 * Holds a SuccessfulOrderView so the DI module can provide it.
 */
package com.zalvovik.screen.successfulorder.di.view

import com.zalvovik.screen.successfulorder.view.SuccessfulOrderView

class ViewHolder(
        val view: SuccessfulOrderView
) {

    internal fun provideSuccessfulOrderView() = view

}
