// Stand-in for Crashlytics Beta (not served): the beta-distribution kit, which does nothing here.
package com.crashlytics.android.beta;

import io.fabric.sdk.android.Kit;

public class Beta extends Kit {
}
