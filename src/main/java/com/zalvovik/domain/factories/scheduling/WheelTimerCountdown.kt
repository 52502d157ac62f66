/*
 * One countdown tick: the seconds remaining and the warning threshold in seconds.
 */
package com.zalvovik.domain.factories.scheduling

data class WheelTimerCountdown(
    val secondsLeft: Long,
    val warnSecondsThreshold: Long,
)
