// Stand-in for the Pushwoosh SDK (not served): the device id is made once per process and the
// tags sent are merged and kept in memory instead of being uploaded.
package com.pushwoosh;

import com.pushwoosh.tags.TagsBundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Pushwoosh {
    private static final Pushwoosh INSTANCE = new Pushwoosh();

    private final String hwid = UUID.randomUUID().toString();
    private final Map<String, Object> tags = Collections.synchronizedMap(new LinkedHashMap<>());
    private volatile boolean registered;

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    public void registerForPushNotifications() {
        registered = true;
    }

    public String getHwid() {
        return hwid;
    }

    public void sendTags(TagsBundle tagsBundle) {
        tags.putAll(tagsBundle.getMap());
    }

    /** Every tag sent so far, the last value of each. */
    public Map<String, Object> getSentTags() {
        return tags;
    }
}
