/*
 * App lifecycle events, each exposing its lowercase wire name through EnumValue.value.
 */
package com.zalvovik.data.cloud.event

import com.zalvovik.data.cloud.api.adapter.EnumValue

enum class AppEventType(private val eventName: String) : EnumValue {

	APP_OPEN("app_open"),
	FIRST_APP_OPEN("first_app_open");

	override val value: String get() = eventName
}
