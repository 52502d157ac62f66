// Stand-in for Firebase JobDispatcher (not served): builds jobs with the tree's Job.Builder and hands
// them to the driver.
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;

    private final GooglePlayDriver driver;
    private final ValidationEnforcer validator = new ValidationEnforcer();

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder(validator);
    }

    public int schedule(Job job) {
        return driver.schedule(job);
    }
}
