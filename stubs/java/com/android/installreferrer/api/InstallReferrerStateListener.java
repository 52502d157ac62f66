// Stand-in for Google Play's Install Referrer library (not served here): the callback of InstallReferrerClient.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
