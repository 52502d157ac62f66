/*
 * Module-internal push that keeps its custom data next to title and body.
 */
package com.zalvovik.firebase.push

internal class UnknownPush(title: String, body: String, val userData: PushFactory.PushCustomData) : Push(title, body)
