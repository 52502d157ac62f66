/*
 * Triggers the job in a window that closes at frequency seconds and opens tolerance earlier, so 60
 * gives 59 to 60.
 */
package com.zalvovik.utils

import com.firebase.jobdispatcher.Job
import com.firebase.jobdispatcher.Trigger

fun Job.Builder.withExecutionWindow(
    frequency: Int,
    tolerance: Int = 1
) = setTrigger(Trigger.executionWindow(frequency - tolerance, frequency))
