/*
 * Wraps link info as string keys mapped to nullable, untyped values.
 */
package com.zalvovik.data.cloud.api

data class BranchLinkInfoDto(val data: Map<String, Any?>)
