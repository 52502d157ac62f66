/*
 * Exposes one OfflineReservationFlow under each screen-level flow interface it implements, along
 * with the flow id it was built for. Each as-method hands back the instance it receives, typed as
 * the single role one screen needs.
 */
package com.zalvovik.screen.flow.offlinereservation.factory

import com.zalvovik.screen.auth.signin.flow.SignInFlow
import com.zalvovik.screen.auth.signup.interactor.SignUpFlow
import com.zalvovik.screen.becomemember.presenter.BecomeMemberFlow
import com.zalvovik.screen.confirmation.checkout.ConfirmationFlow
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.flow.offlinereservation.presenter.OfflineReservationFlow
import com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderFlow

class OfflineReservationRoles(
    private val flowId: FlowId
) {
    fun getFlowId() = flowId

    /**
     * Each of these is a plain upcast, so the result is the same object as the argument.
     */
    fun asBecomeMember(flow: OfflineReservationFlow): BecomeMemberFlow = flow
    fun asSignIn(flow: OfflineReservationFlow): SignInFlow = flow
    fun asSignUp(flow: OfflineReservationFlow): SignUpFlow = flow
    fun asConfirmation(flow: OfflineReservationFlow): ConfirmationFlow = flow
    fun asSuccessfulOrder(flow: OfflineReservationFlow): SuccessfulOrderFlow = flow
}
