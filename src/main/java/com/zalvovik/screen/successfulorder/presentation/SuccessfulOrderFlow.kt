/*
 * Defines the layout source and button actions the successful-order presenter delegates to.
 */
package com.zalvovik.screen.successfulorder.presentation

import io.reactivex.Observable

interface SuccessfulOrderFlow {

    fun getLayoutConfig(): Observable<SuccessfulOrderLayoutConfig>

    fun onBackPressed()

    fun onFooterButtonClick()

    fun onSkipClick()

    fun onCloseClick()

}
