package com.zalvovik.screen.core.rx

/** Navigator, the scheduler provider, under the names TokenSync and PopularTagsRepository take it by; their factories hand them a Navigator. */
typealias SchedulerProvider = Navigator

typealias SchedulersProvider = Navigator
