// Stand-in for Firebase JobDispatcher's JobParameters (JobDispatcher is not served): what a job
// says about itself; the tree's Job and Job.Builder implement it.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    String getService();

    String getTag();

    JobTrigger getTrigger();

    int getLifetime();

    boolean isRecurring();

    int[] getConstraints();

    Bundle getExtras();

    RetryStrategy getRetryStrategy();

    boolean shouldReplaceCurrent();
}
