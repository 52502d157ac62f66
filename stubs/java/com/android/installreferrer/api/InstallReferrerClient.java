// Stand-in for Google Play's Install Referrer library (not served here). The referrer comes from the Play Store's
// service, which this host doesn't have: a connection always finishes with FEATURE_NOT_SUPPORTED, as on a device
// without the Play Store, and there are no referrer details to read.
package com.android.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
    }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public static final class Builder {
        public InstallReferrerClient build() { return new InstallReferrerClient(); }
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
    }

    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Install referrer service is not connected");
    }

    public void endConnection() { }
}
