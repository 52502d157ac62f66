/*
 * Command the reducer emits on a stopped scroll, holding tracking records.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.elm.Command

data class SendViewedProductsCmd(val items: List<ViewedProduct>) : Command()
