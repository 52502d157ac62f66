// Stand-in for Firebase JobDispatcher's GooglePlayDriver (JobDispatcher and Play services'
// scheduler are not here): scheduled jobs are kept in memory by tag, a new one replacing an old
// one with the same tag only when it asks to.
package com.firebase.jobdispatcher;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class GooglePlayDriver {
    private final Context context;
    private final Map<String, Job> scheduled = new LinkedHashMap<>();

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    synchronized int schedule(Job job) {
        if (!scheduled.containsKey(job.getTag()) || job.shouldReplaceCurrent()) {
            scheduled.put(job.getTag(), job);
        }
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    /** The job scheduled under this tag, or null. */
    public synchronized Job getScheduledJob(String tag) {
        return scheduled.get(tag);
    }
}
