package com.zalvovik.screen.developer

/** Activates value item onclick action */
class FuserItem(
    title: String,
    value: String
) : KeyValueItem(title, value)
