/*
 * A command carrying only a filter key; the merchant reducer emits it on NoOpEffect.
 */
package com.zalvovik.screen.merchant.contract

import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.elm.Command

data class RemoveFilter(
    val filterKey: FilterPayloadKey,
) : Command()
