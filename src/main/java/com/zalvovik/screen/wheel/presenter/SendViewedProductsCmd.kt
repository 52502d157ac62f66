/*
 * A Command carrying the list of ViewedProduct items to send.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.Command
import com.zalvovik.domain.repository.ViewedProduct

data class SendViewedProductsCmd(val items: List<ViewedProduct>) : Command()
