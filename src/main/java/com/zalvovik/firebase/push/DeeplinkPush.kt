/*
 * Push variant that adds a required deep link string to the title and body.
 */
package com.zalvovik.firebase.push

class DeeplinkPush(
    val deepLink: String,
    title: String,
    body: String
): Push(title, body)
