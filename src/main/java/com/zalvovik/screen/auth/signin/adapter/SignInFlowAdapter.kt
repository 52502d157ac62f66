/*
 * Exposes a SignInFlowImpl as its SignInFlow interface through an upcast that always succeeds.
 */
package com.zalvovik.screen.auth.signin.adapter

import com.zalvovik.screen.auth.signin.flow.SignInFlow
import com.zalvovik.screen.auth.signin.flow.SignInFlowImpl

class SignInFlowAdapter {

    fun asSignInFlow(signInFlowImpl: SignInFlowImpl): SignInFlow {
        return signInFlowImpl as SignInFlow
    }
}
