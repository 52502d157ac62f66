package com.zalvovik.firebase.push

/**
 * Carries only title and body.
 */
class WishListPush(title: String, body: String) : Push(title, body)
