/*
 * Defines the single pass-or-fail check each RuleChain entry answers.
 */
package com.zalvovik.screen.validator

interface Rule {
    fun isApplicable(): Boolean
}
