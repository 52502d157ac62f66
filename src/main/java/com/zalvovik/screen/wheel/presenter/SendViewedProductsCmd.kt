package com.zalvovik.screen.wheel.presenter

import com.zalvovik.arch.command.Command
import com.zalvovik.domain.repository.ViewedProduct

/**
 * Batch of viewed products to send in one command.
 */
data class SendViewedProductsCmd(val items: List<ViewedProduct>) : Command()
