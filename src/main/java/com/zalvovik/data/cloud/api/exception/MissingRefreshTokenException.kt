/*
 * Error with a fixed message reporting that an authenticated user has no access token.
 */
package com.zalvovik.data.cloud.api.exception

class MissingRefreshTokenException : Exception("User is authenticated but doesn't have an access token")
