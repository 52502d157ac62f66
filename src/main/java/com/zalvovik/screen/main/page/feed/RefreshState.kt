/*
 * Enumerates the four refresh states, compared by identity, not by name.
 */
package com.zalvovik.screen.main.page.feed

enum class RefreshState { HIDDEN, PINNED_TO_BOTTOM, REFRESHING, ACTIVE }
