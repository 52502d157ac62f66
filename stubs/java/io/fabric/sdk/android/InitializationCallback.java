// Stand-in for Fabric's InitializationCallback (the Fabric SDK is not served).
package io.fabric.sdk.android;

public interface InitializationCallback<T> {
    void success(T fabric);

    void failure(Exception e);
}
