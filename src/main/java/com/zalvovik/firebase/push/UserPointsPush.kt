/*
 * Push adding needToShowHistory (default false); omitting it requires naming title and body.
 */
package com.zalvovik.firebase.push

class UserPointsPush(val needToShowHistory: Boolean = false, title: String, body: String) : Push(title, body)
