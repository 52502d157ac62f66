/*
 * Complaint categories a reviewer can pick, each carrying the string sent for it in the comment
 * request.
 */
package com.zalvovik.screen.reviews.add.tags

enum class ReviewTag(val apiValue : String) {
    DeliveryTime("deliveryTime"), BadQuality("badQuality"),
    WrongAmount("wrongAmount"), WrongColor("wrongColor"),
    WrongItem("wrongItem"), WrongSize("wrongSize"),
    Other("other")
}
