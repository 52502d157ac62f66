/*
 * Marks rules whose stored state RuleChain restarts after a passing check.
 */
package com.zalvovik.screen.validator

interface ResetableRule {
    fun reset()
}
