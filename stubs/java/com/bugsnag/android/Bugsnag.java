// Stand-in for Bugsnag's crash reporting (a hosted service that does not run here): the called members,
// with the metadata kept in memory.
package com.bugsnag.android;

import java.util.HashMap;
import java.util.Map;

public final class Bugsnag {
    private static final Map<String, Map<String, Object>> metadata = new HashMap<>();

    private Bugsnag() {
    }

    public static synchronized void addMetadata(String section, String key, Object value) {
        metadata.computeIfAbsent(section, s -> new HashMap<>()).put(key, value);
    }

    public static synchronized void clearMetadata(String section) {
        metadata.remove(section);
    }

    public static synchronized Object getMetadata(String section, String key) {
        Map<String, Object> values = metadata.get(section);
        return values == null ? null : values.get(key);
    }
}
