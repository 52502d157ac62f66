// Stand-in for Amplitude's client (the Amplitude SDK is not served): logged events, revenues,
// the user id and the user properties are kept in memory instead of being uploaded.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AmplitudeClient {
    /** One logged event: its type and a copy of its properties. */
    public static final class Event {
        public final String eventType;
        public final JSONObject properties;

        Event(String eventType, JSONObject properties) {
            this.eventType = eventType;
            this.properties = properties;
        }
    }

    private final List<Event> events = new CopyOnWriteArrayList<>();
    private final List<Revenue> revenues = new CopyOnWriteArrayList<>();
    private final JSONObject userProperties = new JSONObject();
    private String apiKey;
    private String userId;
    private String deviceId;
    private boolean loggingEnabled = true;
    private int eventUploadThreshold;
    private long eventUploadPeriodMillis;

    public AmplitudeClient initialize(Context context, String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public AmplitudeClient enableLogging(boolean enable) {
        this.loggingEnabled = enable;
        return this;
    }

    public AmplitudeClient setEventUploadThreshold(int threshold) {
        this.eventUploadThreshold = threshold;
        return this;
    }

    public AmplitudeClient setEventUploadPeriodMillis(long millis) {
        this.eventUploadPeriodMillis = millis;
        return this;
    }

    public AmplitudeClient enableForegroundTracking(Application app) {
        return this;
    }

    public AmplitudeClient setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /** Merges the given properties into the user's properties. */
    public void setUserProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        synchronized (userProperties) {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    userProperties.put(key, properties.get(key));
                } catch (JSONException ignored) {
                    // a key read from the same object always has a value
                }
            }
        }
    }

    public void logEvent(String eventType, JSONObject eventProperties) {
        JSONObject copy;
        try {
            copy = eventProperties == null ? new JSONObject() : new JSONObject(eventProperties.toString());
        } catch (JSONException e) {
            copy = new JSONObject();
        }
        events.add(new Event(eventType, copy));
    }

    public void logRevenueV2(Revenue revenue) {
        if (revenue != null && revenue.isValid()) {
            revenues.add(revenue);
        }
    }

    /** The events logged so far, in order. */
    public List<Event> getLoggedEvents() {
        return events;
    }

    /** The revenues logged so far, in order. */
    public List<Revenue> getLoggedRevenues() {
        return revenues;
    }

    public String getUserId() {
        return userId;
    }

    public JSONObject getUserProperties() {
        return userProperties;
    }
}
