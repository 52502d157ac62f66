/*
 * Declares flow-creation calls that each return the new flow's id.
 */
package com.zalvovik.screen.flow

interface FlowProvider {
    fun createStandardPaymentFlow(): FlowId
    fun createInstantPaymentFlow(): FlowId
    fun createOfflineReservationFlow(): FlowId
    fun createInStoreFlow(): FlowId
}
