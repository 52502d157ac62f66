/*
 * Data for one developer-list toggle: its type key, label and initial checked state.
 */
package com.zalvovik.screen.developer

class ToggleItem(val type: String,
                 val title: String,
                 val checked: Boolean) : DeveloperItem()
