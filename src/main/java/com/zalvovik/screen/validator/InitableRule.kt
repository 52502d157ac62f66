/*
 * Marks rules needing one-time setup, run by RuleChain.init.
 */
package com.zalvovik.screen.validator

interface InitableRule {
    fun init()
}
