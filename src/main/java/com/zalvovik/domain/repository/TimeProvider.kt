/*
 * Supplies the current time through an interface that implementations can back with any clock.
 */
package com.zalvovik.domain.repository

import org.joda.time.DateTime
interface TimeProvider {

    fun now(): DateTime
}
