/*
 * Abstraction for copying a text string, implemented by ClipboardTextCopier.
 */
package com.zalvovik.domain.usecase

interface TextCopier {

    fun copy(text: String)
}
