/*
 * Push variant that adds an optional product id and a nullable by-points flag.
 */
package com.zalvovik.firebase.push

class ProductPush(
    val productId: String?,
    val isByPoints: Boolean?,
    title: String,
    body: String
): Push(title, body)
