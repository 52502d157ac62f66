/*
 * Request body pairing a user's email, first and last name and language with the AppEventType
 * being reported.
 */
package com.zalvovik.data.cloud.event

import com.google.gson.annotations.SerializedName

data class MobileAppEventBody(
	@SerializedName("email")
	val email: String,

	@SerializedName("firstName")
	val firstName: String,

	@SerializedName("lastName")
	val lastName: String,

	@SerializedName("language")
	val language: String,

	@SerializedName("notification")
	val notification: AppEventType
)
