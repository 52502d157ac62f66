/*
 * Holds the inclusive IntRange 400..499 of HTTP client error status codes.
 */
package com.zalvovik.screen.core

val clientErrorRange = 400..499
