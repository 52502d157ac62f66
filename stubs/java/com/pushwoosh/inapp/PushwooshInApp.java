// Stand-in for Pushwoosh's in-app messaging (the Pushwoosh SDK is not served): posted events are
// kept in memory, and the JavaScript interfaces are held by name.
package com.pushwoosh.inapp;

import com.pushwoosh.tags.TagsBundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushwooshInApp {
    private static final PushwooshInApp INSTANCE = new PushwooshInApp();

    /** One posted event: its name and attributes. */
    public static final class PostedEvent {
        public final String event;
        public final TagsBundle attributes;

        PostedEvent(String event, TagsBundle attributes) {
            this.event = event;
            this.attributes = attributes;
        }
    }

    private final List<PostedEvent> events = new CopyOnWriteArrayList<>();
    private final Map<String, Object> javascriptInterfaces = new ConcurrentHashMap<>();

    public static PushwooshInApp getInstance() {
        return INSTANCE;
    }

    public void postEvent(String event, TagsBundle attributes) {
        events.add(new PostedEvent(event, attributes));
    }

    public void addJavascriptInterface(Object object, String name) {
        javascriptInterfaces.put(name, object);
    }

    public void removeJavascriptInterface(String name) {
        javascriptInterfaces.remove(name);
    }

    /** The events posted so far, in order. */
    public List<PostedEvent> getPostedEvents() {
        return events;
    }
}
