/*
 * Sealed base for filter payload keys; each subclass shown is a data class compared by its id.
 */
package com.zalvovik.domain.model.filterpayload

sealed class FilterPayloadKey
