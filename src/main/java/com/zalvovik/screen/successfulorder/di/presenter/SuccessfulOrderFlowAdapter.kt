/*
 * Returns the given interactor unchanged, typed as SuccessfulOrderFlow; this compiles only because
 * the interactor is a subtype of that flow.
 */
package com.zalvovik.screen.successfulorder.di.presenter

import com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderFlow
import com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderInteractor

class SuccessfulOrderFlowAdapter {

    fun asOrderScreen(flow: SuccessfulOrderInteractor): SuccessfulOrderFlow = flow
}
