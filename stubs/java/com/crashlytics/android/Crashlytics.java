// Stand-in for Crashlytics (not served): keeps the log lines and the logged exceptions in memory
// instead of sending crash reports.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.beta.Beta;
import com.crashlytics.android.core.CrashlyticsCore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.fabric.sdk.android.Kit;

/**
 * Log lines and logged exceptions stay in static in-memory lists that getLog() and
 * getLoggedExceptions() expose, where Crashlytics records them for its crash reports.
 */
public class Crashlytics extends Kit {
    private static final List<String> LOG = new CopyOnWriteArrayList<>();
    private static final List<Throwable> EXCEPTIONS = new CopyOnWriteArrayList<>();

    private final CrashlyticsCore core;
    private final Beta beta;

    private Crashlytics(CrashlyticsCore core, Beta beta) {
        this.core = core;
        this.beta = beta;
    }

    public static void log(String msg) {
        LOG.add(msg);
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
        LOG.add(tag + ": " + msg);
    }

    public static void logException(Throwable throwable) {
        if (throwable != null) {
            EXCEPTIONS.add(throwable);
        }
    }

    /** What was logged so far, in order. */
    public static List<String> getLog() {
        return LOG;
    }

    /** The exceptions logged so far, in order. */
    public static List<Throwable> getLoggedExceptions() {
        return EXCEPTIONS;
    }

    public static class Builder {
        private CrashlyticsCore core;
        private Beta beta;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Builder beta(Beta beta) {
            this.beta = beta;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build(), beta);
        }
    }
}
