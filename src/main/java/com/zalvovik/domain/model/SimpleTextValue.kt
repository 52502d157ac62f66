/*
 * TextValue variant that carries only the text and nothing else.
 */
package com.zalvovik.domain.model

class SimpleTextValue(value: String) : TextValue(value)
