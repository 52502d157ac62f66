// Stand-in for Firebase JobDispatcher's Constraint (JobDispatcher is not served): flags a job waits
// for.
package com.firebase.jobdispatcher;

public final class Constraint {
    public static final int ON_UNMETERED_NETWORK = 1;
    public static final int ON_ANY_NETWORK = 2;
    public static final int DEVICE_CHARGING = 4;
    public static final int DEVICE_IDLE = 8;

    private Constraint() {
    }
}
