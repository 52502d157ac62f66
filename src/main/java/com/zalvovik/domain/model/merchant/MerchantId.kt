/*
 * Inline wrapper that gives merchant ids their own type over a String.
 */
package com.zalvovik.domain.model.merchant

@JvmInline
value class MerchantId(val value: String)
