/*
 * Push variant that carries only a title and body, with no extra payload.
 */
package com.zalvovik.firebase.push

class CartPush(
    title: String,
    body: String
) : Push(title, body)
