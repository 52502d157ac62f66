/*
 * Widens a NavigatorOptInFlow to its OptInFlow interface type by returning the same object
 * unchanged.
 */
package com.zalvovik.screen.optin.adapter

import com.zalvovik.screen.optin.factory.NavigatorOptInFlow
import com.zalvovik.screen.optin.factory.OptInFlow

class OptInFlowCaster {

    fun toFlow(flow: NavigatorOptInFlow): OptInFlow {
        return flow
    }
}
