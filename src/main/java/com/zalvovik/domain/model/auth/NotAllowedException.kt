/*
 * Exception type with no message or fields of its own.
 */
package com.zalvovik.domain.model.auth

class NotAllowedException : Exception() {
}
