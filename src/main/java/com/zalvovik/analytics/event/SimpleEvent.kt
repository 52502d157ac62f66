/*
 * A BaseEvent that carries only a title, so equality compares titles.
 */
package com.zalvovik.analytics.event

data class SimpleEvent(val title: String) : BaseEvent()
