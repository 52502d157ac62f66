package com.zalvovik.firebase.push

/**
 * url comes from the payload's urlPath and may be null; it becomes the saved notification's link.
 */
class LocalStorePush(
        val url: String?,
        title: String,
        body: String) : Push(title, body)
