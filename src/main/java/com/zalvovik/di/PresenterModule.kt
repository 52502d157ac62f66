/*
 * Builds the one-hour and extra-ten prompt objects from the same five caller-supplied
 * collaborators plus a new SystemClock, and calls init on each before returning it, so callers
 * always receive an initialized instance. Every call creates a fresh prompt object; nothing here
 * caches or reuses one, so any single-instance rule must come from the caller.
 */
package com.zalvovik.di

import com.zalvovik.domain.repository.SettingsRepository2
import com.zalvovik.domain.repository.impl.SystemClock
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.preferences.TypedPreferences
import com.zalvovik.domain.cart.CartItemsStreamUseCase
import com.zalvovik.screen.core.rx.OutputScheduler
import com.zalvovik.screen.prompt.extraten.ExtraTenPrompts
import com.zalvovik.screen.prompt.onehour.OneHourPrompts

class PresenterModule {

    /**
     * Creates the one-hour prompts and initializes them before returning.
     */
    fun provideOneHourPrompts(
            observeCartUseCase: CartItemsStreamUseCase,
            remoteConfigRepository: SettingsRepository2,
            userPreferences: SessionStore,
            rawPrefs: TypedPreferences,
            outputScheduler: OutputScheduler
    ): OneHourPrompts {
        // timeLord is the only argument not supplied by the caller, so each prompt gets its own
        // SystemClock. apply runs init once construction finishes and then yields that same
        // object.
        return OneHourPrompts(
                timeLord = SystemClock(),
                observeCartUseCase = observeCartUseCase,
                remoteConfigRepository = remoteConfigRepository,
                userPreferences = userPreferences,
                rawPrefs = rawPrefs,
                outputScheduler = outputScheduler
        ).apply { init() }
    }

    /**
     * Creates the extra-ten prompts and initializes them before returning.
     */
    fun provideExtraTenPrompts(
            observeCartUseCase: CartItemsStreamUseCase,
            remoteConfigRepository: SettingsRepository2,
            userPreferences: SessionStore,
            rawPrefs: TypedPreferences,
            outputScheduler: OutputScheduler
    ): ExtraTenPrompts {
        // Mirrors the one-hour provider argument for argument, so a change to the shared
        // constructor parameters must be made in both places.
        return ExtraTenPrompts(
                timeLord = SystemClock(),
                observeCartUseCase = observeCartUseCase,
                remoteConfigRepository = remoteConfigRepository,
                userPreferences = userPreferences,
                rawPrefs = rawPrefs,
                outputScheduler = outputScheduler
        ).apply { init() }
    }
}
