/*
 * Wraps one string; as a plain class, two instances compare by identity, not content.
 */
package com.zalvovik.domain.model

class StringValue(val value: String)
