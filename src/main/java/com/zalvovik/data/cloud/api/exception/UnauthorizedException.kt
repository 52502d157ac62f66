/*
 * Signals an unauthorized request and carries no message or cause.
 */
package com.zalvovik.data.cloud.api.exception

class UnauthorizedException : Exception()
