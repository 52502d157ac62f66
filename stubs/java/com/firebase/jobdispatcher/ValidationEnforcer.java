// Stand-in for Firebase JobDispatcher's ValidationEnforcer (JobDispatcher is not served): rejects a
// job that can't be scheduled.
package com.firebase.jobdispatcher;

public class ValidationEnforcer {

    /** Throws IllegalArgumentException naming what is wrong with the job. */
    public final void ensureValid(JobParameters job) {
        if (job.getTag() == null || job.getTag().isEmpty()) {
            throw new IllegalArgumentException("Job has no tag");
        }
        if (job.getTag().length() > 100) {
            throw new IllegalArgumentException("Job tag is longer than 100 characters");
        }
        if (job.getService() == null || job.getService().isEmpty()) {
            throw new IllegalArgumentException("Job has no service");
        }
        if (job.isRecurring() && job.getTrigger() instanceof JobTrigger.ImmediateTrigger) {
            throw new IllegalArgumentException("A recurring job needs an execution window");
        }
    }
}
