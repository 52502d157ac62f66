/*
 * Builds the oneHour prompt's RuleChain from a fixed list of seven rules, one of them an AnyRule
 * that wraps the first-time and next-time buyer rules. Each rule that takes a prefix gets oneHour,
 * which ProductCardFrequency puts in front of its own settings key. One remoteConfigRepository and
 * one rawPrefs instance are passed to every rule that needs them, so values written by one rule,
 * such as a reset, are visible to any other rule that reads the same key.
 */
package com.zalvovik.screen.prompt.onehour

import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.repository.TimeProvider
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.preferences.TypedPreferences
import com.zalvovik.domain.cart.CartItemsStreamUseCase
import com.zalvovik.screen.core.rx.OutputScheduler
import com.zalvovik.screen.validator.RuleChain
import com.zalvovik.screen.validator.rules.AnyRule
import com.zalvovik.screen.validator.rules.CartEmptyRule
import com.zalvovik.screen.validator.rules.CartItemCountRule
import com.zalvovik.screen.validator.rules.FirstTimeBuyerRule
import com.zalvovik.screen.validator.rules.FrequencyRule
import com.zalvovik.screen.validator.rules.NextTimeBuyerRule
import com.zalvovik.screen.validator.rules.RemoteFlagRule
import com.zalvovik.screen.validator.rules.TimePeriodRule

/**
 * The list fixes the order handed to RuleChain: remote flag, frequency, product-card frequency,
 * time period, buyer check, item count, empty cart. The two cart rules receive the same
 * observeCartUseCase and outputScheduler. The class adds no members or state beyond these
 * constructor arguments. It mirrors ExtraTenPrompts except for the prefix and the use of
 * ProductCardFrequency in place of BasketOpeningFrequency, so a change to one chain usually needs
 * checking against the other.
 */
class OneHourPrompts(
    timeLord: TimeProvider,
    observeCartUseCase: CartItemsStreamUseCase,
    remoteConfigRepository: SettingsRepository2,
    userPreferences: SessionStore,
    rawPrefs: TypedPreferences,
    outputScheduler: OutputScheduler
) : RuleChain(
    rules = listOf(
        RemoteFlagRule(
            prefix = "oneHour",
            remoteConfigRepository = remoteConfigRepository
        ),
        FrequencyRule(
            prefix = "oneHour",
            remoteConfigRepository = remoteConfigRepository,
            rawPrefs = rawPrefs
        ),
        ProductCardFrequency(
            prefix = "oneHour",
            remoteConfigRepository = remoteConfigRepository,
            rawPrefs = rawPrefs
        ),
        TimePeriodRule(
            prefix = "oneHour",
            timeLord = timeLord,
            remoteConfigRepository = remoteConfigRepository,
            rawPrefs = rawPrefs
        ),
        AnyRule(
            rules = listOf(
                FirstTimeBuyerRule(
                    prefix = "oneHour",
                    userPreferences = userPreferences,
                    remoteConfigRepository = remoteConfigRepository
                ),
                NextTimeBuyerRule(
                    prefix = "oneHour",
                    userPreferences = userPreferences,
                    remoteConfigRepository = remoteConfigRepository
                )
            )
        ),
        CartItemCountRule(
            prefix = "oneHour",
            observeCartUseCase = observeCartUseCase,
            remoteConfigRepository = remoteConfigRepository,
            outputScheduler = outputScheduler
        ),
        CartEmptyRule(
            observeCartUseCase = observeCartUseCase,
            outputScheduler = outputScheduler
        )
    )
)
