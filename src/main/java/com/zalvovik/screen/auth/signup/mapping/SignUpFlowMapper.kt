/*
 * Converts a SignUpFlowImpl to the SignUpFlow type by returning the same object unchanged.
 */
package com.zalvovik.screen.auth.signup.mapping

import com.zalvovik.screen.auth.signup.interactor.SignUpFlow
import com.zalvovik.screen.auth.signup.interactor.SignUpFlowImpl

class SignUpFlowMapper {

    fun toSignUpFlow(flow: SignUpFlowImpl): SignUpFlow {
        return flow
    }
}
