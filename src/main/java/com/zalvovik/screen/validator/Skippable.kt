/*
 * Lets a rule opt out of a RuleChain check, counting as passed.
 */
package com.zalvovik.screen.validator

interface Skippable {
    fun isSkipped(): Boolean
}
