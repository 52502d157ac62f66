/*
 * Push variant that adds an optional section id and scroll target, both nullable.
 */
package com.zalvovik.firebase.push

class FeedPush(
    val sectionId: String?,
    val scrollTo: String?,
    title: String,
    body: String
): Push(title, body)
