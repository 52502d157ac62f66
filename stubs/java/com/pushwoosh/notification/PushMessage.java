// Stand-in for Pushwoosh's PushMessage (the Pushwoosh SDK is not served): the title (header), the
// text (message) and the custom data string (a JSON object) of one push.
package com.pushwoosh.notification;

import android.os.Bundle;

import java.util.Map;

public class PushMessage {
    static final String KEY_HEADER = "header";
    static final String KEY_MESSAGE = "message";
    static final String KEY_CUSTOM_DATA = "u";

    private final String header;
    private final String message;
    private final String customData;

    public PushMessage(Map<String, String> data) {
        this(data.get(KEY_HEADER), data.get(KEY_MESSAGE), data.get(KEY_CUSTOM_DATA));
    }

    PushMessage(String header, String message, String customData) {
        this.header = header;
        this.message = message;
        this.customData = customData;
    }

    static PushMessage fromBundle(Bundle bundle) {
        return new PushMessage(bundle.getString(KEY_HEADER), bundle.getString(KEY_MESSAGE),
                bundle.getString(KEY_CUSTOM_DATA));
    }

    Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_HEADER, header);
        bundle.putString(KEY_MESSAGE, message);
        bundle.putString(KEY_CUSTOM_DATA, customData);
        return bundle;
    }

    public String getHeader() {
        return header;
    }

    public String getMessage() {
        return message;
    }

    public String getCustomData() {
        return customData;
    }
}
