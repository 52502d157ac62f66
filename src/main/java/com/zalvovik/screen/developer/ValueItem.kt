package com.zalvovik.screen.developer

/** Activates the action onclick callback */
class ValueItem(
    title: String,
    value: String) : KeyValueItem(title, value)
