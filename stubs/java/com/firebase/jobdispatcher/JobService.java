// Stand-in for Firebase JobDispatcher's JobService (JobDispatcher is not served): a Service that
// runs a job in onStartJob() and reports its end through jobFinished().
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    /** True while the job goes on in the background; then jobFinished() must be called. */
    public abstract boolean onStartJob(JobParameters job);

    /** True asks for the stopped job to run again. */
    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
