/*
 * Sealed base for push messages, so every subclass shares a mutable title and body.
 */
package com.zalvovik.firebase.push

sealed class Push(
    var title: String,
    var body: String
)
