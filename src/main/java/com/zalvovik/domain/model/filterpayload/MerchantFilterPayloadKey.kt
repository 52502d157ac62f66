/*
 * Keys a filter payload by merchant id; equal ids give equal keys.
 */
package com.zalvovik.domain.model.filterpayload

data class MerchantFilterPayloadKey(val merchantId: String) : FilterPayloadKey()
