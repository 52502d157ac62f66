/*
 * Carries the data of one product impression: the product, the source and list it was shown in,
 * its optional position and category title, its wishlist state and the payment type.
 */
package com.zalvovik.analytics.payloads

import com.zalvovik.domain.model.ProductModel
import com.zalvovik.screen.product.model.ProductSource

data class ProductImpressionPayload(val product: ProductModel,
                                    val impressionSource: ProductSource,
                                    val impressionList: String,
                                    val impressionListId: String,
                                    val productPosition: Int?,
                                    val sourceCategoryTitle: String?,
                                    val wishlisted: Boolean,
                                    val paymentType: String)
