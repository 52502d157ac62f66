package com.zalvovik.screen.developer

/** A row with a title and a value; a click copies the value (subclasses route the click elsewhere) */
open class KeyValueItem(
    val title: String,
    val value: String
) : DeveloperItem()
