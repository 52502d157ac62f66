/*
 * Sealed root for badge sources; BadgeMap is one subclass of it.
 */
package com.zalvovik.domain.model.badge

sealed class BadgeSource {
}
