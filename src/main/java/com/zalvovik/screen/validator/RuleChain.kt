/*
 * Runs its rules as one all-must-pass check: skipped rules are dropped first, and evaluation stops
 * at the first failing rule. An empty or fully skipped list passes.
 */
package com.zalvovik.screen.validator

import timber.log.Timber

open class RuleChain(private val rules: List<Rule>) {

    fun validate(): Boolean {
        val isValidated = rules
            .filterNot { it is Skippable && it.isSkipped() }
            .firstOrNull { rule ->
                Timber.d("validator ${rule.javaClass.simpleName}:${rule.isApplicable()}")
                !rule.isApplicable()
            } == null

        // Reset reaches every resettable rule, skipped ones included, and only after a pass.
        if (isValidated) {
            rules.filterIsInstance<ResetableRule>().forEach { it.reset() }
        }

        return isValidated
    }

    fun init() {
        rules.filterIsInstance<InitableRule>().forEach { it.init() }
    }
}
