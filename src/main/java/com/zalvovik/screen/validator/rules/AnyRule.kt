package com.zalvovik.screen.validator.rules

import com.zalvovik.screen.validator.Rule

/**
 * Generic rule with given children
 * The rule is satisfied if any of providers [rules] are satisfied
 */
class AnyRule(private val rules: List<Rule>) : Rule {
    override fun isApplicable(): Boolean {
        // Stops at the first passing child; an empty list fails.
        return rules.any { it.isApplicable() }
    }
}
