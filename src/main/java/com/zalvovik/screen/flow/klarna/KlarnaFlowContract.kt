/*
 * Gives KlarnaComponentFactory its own name as the contract of the Klarna flow.
 */
package com.zalvovik.screen.flow.klarna

import com.zalvovik.screen.payment.klarna.view.KlarnaComponentFactory

interface KlarnaFlowContract : KlarnaComponentFactory
