// Stand-in for Firebase JobDispatcher's JobTrigger (JobDispatcher is not served): when a job may
// run, either now or within a window of seconds from scheduling.
package com.firebase.jobdispatcher;

public class JobTrigger {
    private JobTrigger() {
    }

    public static final class ImmediateTrigger extends JobTrigger {
        ImmediateTrigger() {
        }
    }

    public static final class ExecutionWindowTrigger extends JobTrigger {
        private final int windowStart;
        private final int windowEnd;

        ExecutionWindowTrigger(int windowStart, int windowEnd) {
            this.windowStart = windowStart;
            this.windowEnd = windowEnd;
        }

        public int getWindowStart() {
            return windowStart;
        }

        public int getWindowEnd() {
            return windowEnd;
        }
    }
}
