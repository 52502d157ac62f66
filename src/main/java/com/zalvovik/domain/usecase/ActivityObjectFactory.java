/*
 * Creates a ShareHelper bound to an Activity taken from a Provider; get() forwards to provide(),
 * which constructs the helper.
 */
package com.zalvovik.domain.usecase;

import android.app.Activity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityObjectFactory implements Factory<ShareHelper> {
    private final Provider<Activity> activityProvider;

    public ActivityObjectFactory(Provider<Activity> act) {
        this.activityProvider = act;
    }

    @Override
    public ShareHelper get() {
        return provide();
    }

    public ShareHelper provide() {
        // The Activity is resolved on each call, so each ShareHelper gets whatever Activity the
        // provider returns at that moment.
        return new ShareHelper(activityProvider.get());
    }

    public static ActivityObjectFactory create(Provider<Activity> act) {
        return new ActivityObjectFactory(act);
    }
}
