package com.zalvovik.firebase.push

/**
 * Carries only title and body; the third Push argument is always null.
 */
class WishListPush(title: String, body: String) : Push(title, body, null)
