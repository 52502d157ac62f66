package com.zalvovik.screen.developer

/** A title row; type selects the branch in the controller's title-click handler */
class ActionItem(
    val type: String,
    val title: String
) : DeveloperItem()
