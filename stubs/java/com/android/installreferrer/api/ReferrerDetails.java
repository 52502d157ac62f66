// Stand-in for Google Play's Install Referrer library (not served here): what the Play Store says about an install.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;
    private final long referrerClickTimestampSeconds;
    private final long installBeginTimestampSeconds;

    public ReferrerDetails(String installReferrer, long referrerClickTimestampSeconds, long installBeginTimestampSeconds) {
        this.installReferrer = installReferrer;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
    }

    public String getInstallReferrer() { return installReferrer; }

    public long getReferrerClickTimestampSeconds() { return referrerClickTimestampSeconds; }

    public long getInstallBeginTimestampSeconds() { return installBeginTimestampSeconds; }
}
