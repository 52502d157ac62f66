/*
 * Supplies the current device time as a Joda DateTime in the default zone.
 */
package com.zalvovik.domain.repository.impl

import com.zalvovik.domain.repository.TimeProvider
import org.joda.time.DateTime

class SystemClock : TimeProvider {

    override fun now(): DateTime = DateTime.now()

}
