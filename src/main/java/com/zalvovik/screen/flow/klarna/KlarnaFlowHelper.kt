/*
 * Casts a KlarnaFlowImpl to KlarnaFlow, which always succeeds because KlarnaFlowImpl implements
 * that interface.
 */
package com.zalvovik.screen.flow.klarna

import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.flow.klarna.navigation.KlarnaFlowImpl

class KlarnaFlowHelper(
        val flowId: FlowId
) {
    fun asKlarna(flow: KlarnaFlowImpl) = flow as com.zalvovik.screen.payment.klarna.presenter.KlarnaFlow
}
