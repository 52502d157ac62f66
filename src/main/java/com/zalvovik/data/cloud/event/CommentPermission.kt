/*
 * Response flag for whether commenting is allowed; it stays false unless the payload sets it.
 */
package com.zalvovik.data.cloud.event

import com.google.gson.annotations.SerializedName

class CommentPermission {
	@SerializedName("canComment")
	var canComment: Boolean = false
	private set
}
