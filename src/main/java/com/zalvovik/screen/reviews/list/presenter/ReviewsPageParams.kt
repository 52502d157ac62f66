/*
 * Holds the product id sent with every reviews page request.
 */
package com.zalvovik.screen.reviews.list.presenter

class ReviewsPageParams(val productId: String)
