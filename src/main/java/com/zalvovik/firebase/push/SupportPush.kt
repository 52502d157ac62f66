/*
 * Push for the support type, with an optional public section id.
 */
package com.zalvovik.firebase.push

class SupportPush(
        var publicSectionId: String?,
        title: String,
        body: String) : Push(title, body)
