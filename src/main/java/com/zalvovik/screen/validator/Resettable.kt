package com.zalvovik.screen.validator

/** ResetableRule under the spelling the prompt frequencies use; RuleChain resets them after a pass. */
typealias Resettable = ResetableRule
