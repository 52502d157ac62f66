/*
 * Validates text in four ways: email shape, whether a pattern holds only regex syntax and digits,
 * non-blank content, and a fixed link prefix. The TextValidator object forwards to three of these.
 */
package com.zalvovik.utils

import java.util.regex.Pattern

/**
 * Needs one or more allowed characters, an @, a domain, then a final dot and 2 to 6 letters;
 * matches() requires the whole text to fit.
 */
private val EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}$")

fun CharSequence.isValidEmail(): Boolean = EMAIL_PATTERN.matcher(this).matches()

// Strips regex syntax, digits and whitespace; true when nothing else is left.
fun isPlaceholderOnly(link: String?): Boolean {
    if (link == null) return false
    if (link.isBlank()) return false
    // String arguments are removed literally, not as regex. "^\d{3}$" loses \d, $ and ^, leaving
    // "{3}", which the {n} regex then removes, so the result is true.
    val regex = link.replace("\\d", "")
        .replace("$", "")
        .replace("^", "")
        .replace("?:", "")
        .replace("\\.", "")
        .replace("|", "")
        .replace("(", "")
        .replace(")", "")
        .replace("[", "")
        .replace("]", "")
        .replace("\\s", "")
        .replace(Regex("\\{\\d+\\}"), "")
        .replace(Regex("\\d+"), "")
        .replace("?", "")
    return regex.isBlank()
}

fun CharSequence?.hasText(): Boolean {
    return (this != null && this.isBlank().not())
}

fun isAppLink(textToCheck: String?): Boolean {
    // A null input gives false.
    return textToCheck?.startsWith("https://links.example/") ?: false
}

/** The functions above in the form their callers use: TextValidator.x(text). */
object TextValidator {
    fun isValidEmail(text: CharSequence) = text.isValidEmail()
    fun hasText(text: CharSequence?) = text.hasText()
    fun isAppLink(textToCheck: String?) = com.zalvovik.utils.isAppLink(textToCheck)
}
