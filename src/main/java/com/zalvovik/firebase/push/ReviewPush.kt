/*
 * Push for the review type, with order id, product id and nullable is18plus flag.
 */
package com.zalvovik.firebase.push

class ReviewPush(val orderId: String, val productId: String, val is18plus: Boolean?, title: String, body: String) : Push(title, body)
