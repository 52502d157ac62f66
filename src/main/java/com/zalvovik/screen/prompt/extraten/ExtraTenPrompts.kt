/*
 * Builds the extraTen prompt's RuleChain from a fixed list of seven rules, one of them an AnyRule
 * wrapping the first-time and next-time buyer rules. Every rule that takes a prefix receives
 * extraTen, which BasketOpeningFrequency puts in front of its own settings key. The same
 * remoteConfigRepository and rawPrefs instances are shared by all rules that read settings or
 * stored values, so a reset made through one rule is seen by any other rule reading the same key.
 */
package com.zalvovik.screen.prompt.extraten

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
 * The list order fixes the order in which RuleChain receives the rules: remote flag, frequency,
 * basket-opening frequency, time period, buyer check, item count, then empty cart. The two cart
 * rules share one observeCartUseCase and outputScheduler. The constructor takes no state of its
 * own and keeps none beyond what it hands to RuleChain. It matches OneHourPrompts except for the
 * prefix and for using BasketOpeningFrequency where that class uses ProductCardFrequency, so a
 * change to one chain usually needs checking against the other.
 */
class ExtraTenPrompts(
    timeLord: TimeProvider,
    observeCartUseCase: CartItemsStreamUseCase,
    remoteConfigRepository: SettingsRepository2,
    userPreferences: SessionStore,
    rawPrefs: TypedPreferences,
    outputScheduler: OutputScheduler
) : RuleChain(
    rules = listOf(
        RemoteFlagRule(
            prefix = "extraTen",
            remoteConfigRepository = remoteConfigRepository
        ),
        FrequencyRule(
            prefix = "extraTen",
            remoteConfigRepository = remoteConfigRepository,
            rawPrefs = rawPrefs
        ),
        BasketOpeningFrequency(
            prefix = "extraTen",
            remoteConfigRepository = remoteConfigRepository,
            rawPrefs = rawPrefs
        ),
        TimePeriodRule(
            prefix = "extraTen",
            timeLord = timeLord,
            remoteConfigRepository = remoteConfigRepository,
            rawPrefs = rawPrefs
        ),
        AnyRule(
            rules = listOf(
                FirstTimeBuyerRule(
                    prefix = "extraTen",
                    userPreferences = userPreferences,
                    remoteConfigRepository = remoteConfigRepository
                ),
                NextTimeBuyerRule(
                    prefix = "extraTen",
                    userPreferences = userPreferences,
                    remoteConfigRepository = remoteConfigRepository
                )
            )
        ),
        CartItemCountRule(
            prefix = "extraTen",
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
