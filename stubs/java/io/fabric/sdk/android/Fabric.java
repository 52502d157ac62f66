// Stand-in for Fabric (the Fabric SDK is not served): keeps the kits it was started with and
// reports success to the callback; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;
    private final InitializationCallback<Fabric> callback;

    private Fabric(Context context, List<Kit> kits, InitializationCallback<Fabric> callback) {
        this.context = context;
        this.kits = kits;
        this.callback = callback;
    }

    public static Fabric with(Fabric fabric) {
        if (singleton == null) {
            singleton = fabric;
            // Kits are only stored, never started, and success runs at once on the calling thread;
            // Fabric starts each kit before it reports success.
            if (fabric.callback != null) {
                fabric.callback.success(fabric);
            }
        }
        return singleton;
    }

    public static class Builder {
        private final Context context;
        private List<Kit> kits = Collections.emptyList();
        private InitializationCallback<Fabric> callback;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder kits(Kit... kits) {
            this.kits = Arrays.asList(kits);
            return this;
        }

        public Builder initializationCallback(InitializationCallback<Fabric> callback) {
            this.callback = callback;
            return this;
        }

        public Fabric build() {
            return new Fabric(context, kits, callback);
        }
    }
}
